/*
 * Shows one doctor's profile for one patient. onCreate reads the doctor and patient beans from the
 * intent, binds the views, and requests full doctor info when both beans are present. bindDoctor
 * fills the screen from a loaded bean: it replaces the stored doctor, logs an analytics event,
 * loads the avatar, prepares the share fields, fills the text and visit list, and switches between
 * the bind and conversation buttons by the bind flag. handleBindResult acts on a bind reply: on
 * success it opens the conversation screen, broadcasts a doctor-list update action and closes this
 * screen. Listener and callback objects built with this activity route clicks and task results
 * here.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.VisitAdapter;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.VisitBean;
import com.fenvorio.econuser.task.DoctorInfoTask;
import com.fenvorio.econuser.util.DisplayUtil;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.util.GridUtils;
import com.fenvorio.econuser.view.MaequeeText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorDetailsActivity extends BaseActivity {

	RelativeLayout detailsLayout;
	private TextView doctorNameView;
	private TextView doctorTitleView;
	private TextView hospitalNameView;
	private TextView departmentNameView;
	private MaequeeText signText;
	private ListView visitListView;
	private List<VisitBean> visitList;
	private VisitAdapter visitAdapter;
	TextView bindButton;
	TextView conversationButton;
	private ScrollView rootScroll;
	
	DoctorBean doctor;
	PatientBean patient;
	
	private TextView titleBarText;
	ImageView titleBarLeft;
	ImageView titleBarRight;
	
	/**
	 * Share fields set only by bindDoctor, so they stay null until doctor info has been loaded.
	 */
	String doctorName;
	String doctorDesc;
	String doctorImageUrl;
	String shareUrl;
	ImageView doctorImage;
	
	private View.OnClickListener clickListener = new DoctorDetailsClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_details);
		doctor = (DoctorBean)getIntent().getSerializableExtra("KEY_DOCTOR");
		patient = (PatientBean)getIntent().getSerializableExtra("KEY_PATIENT");
		initView();
		fetchDoctor();
	}

	@Override
	protected void initView() {
		
		titleBarText = (TextView) findViewById(R.id.title_bar_title);
		titleBarText.setText(getString(R.string.doctorDetailsStr));
		
		titleBarLeft = (ImageView) findViewById(R.id.title_bar_left);
		titleBarLeft.setImageResource(R.drawable.btn_back_selector);
		titleBarLeft.setVisibility(View.VISIBLE);
		titleBarLeft.setOnClickListener(clickListener);
		
		titleBarRight = (ImageView) findViewById(R.id.title_bar_right);
		titleBarRight.setVisibility(View.VISIBLE);
		titleBarRight.setOnClickListener(clickListener);
		titleBarRight.setImageResource(R.drawable.share);
		
		rootScroll = (ScrollView) findViewById(R.id.rootScroll);
		detailsLayout = (RelativeLayout) findViewById(R.id.doctorDetailsLayout);
		detailsLayout.setOnClickListener(clickListener);
		
		doctorImage = (ImageView)findViewById(R.id.doctorImg);
		doctorNameView = (TextView) findViewById(R.id.doctorName);
		doctorTitleView = (TextView) findViewById(R.id.doctorTitle);
		hospitalNameView = (TextView) findViewById(R.id.hospitalName);
		departmentNameView = (TextView) findViewById(R.id.departmentName);
		signText = (MaequeeText) findViewById(R.id.signMessageTextView);
		bindButton = (TextView) findViewById(R.id.binding);
		conversationButton = (TextView) findViewById(R.id.gotoConversation);
		bindButton.setOnClickListener(clickListener);
		conversationButton.setOnClickListener(clickListener);
		
		visitListView = (ListView)findViewById(R.id.visitListView);
		visitList = new ArrayList<VisitBean>();
		visitAdapter = new VisitAdapter(visitList, this);
		visitListView.setAdapter(visitAdapter);
	}

	@Override
	protected void initData() {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	//获取doctor信息
	private void fetchDoctor() {
		// Without both beans no request is made, and the screen keeps its empty views.
		if(doctor != null && patient != null){
			DoctorInfoTask task = new DoctorInfoTask(this, doctor.getId(), patient.getId());
			task.setListener(new DoctorDetailsDoctorCallback(this));
			task.execute();
		}
	}
	
	void bindDoctor(DoctorBean doctor){
		if(doctor != null){
			// From here on the loaded bean replaces the intent's, so handleBindResult uses the
			// loaded doctor's id.
			this.doctor = doctor;
			Map<String, String> map2=new HashMap<String, String>();
			map2.put("yiyuan", this.doctor.getHospitalName());
			map2.put("keshimingchen", this.doctor.getDepartmentName());
			map2.put("yishengxingming", this.doctor.getDoctorName());
			// Analytics event carrying the hospital, department and doctor name under the keys
			// above.
			MobclickAgent.onEvent(this, "chakanyisheng", map2);
			String url = doctor.getDoctorImageUrl();
			if(!TextUtils.isEmpty(url)){
				// The full address is the image host plus the relative path. A non-null return is
				// shown at once; on a null return the image is left unchanged here, and the avatar
				// callback is handed over for the later load.
				Drawable image = DrawableLoader.getInstance().loadDrawable("http://img.healthapp.example" + url, "doctor/", doctor.getId(), new DoctorDetailsAvatarCallback(this));
				if(image != null){
					doctorImage.setImageDrawable(image);
				}
			}
			doctorDesc = doctor.getDoctorDesc();
			// Built even when the relative path is empty, in which case it is just the host
			// prefix.
			doctorImageUrl = "http://img.healthapp.example" + doctor.getDoctorImageUrl();
			doctorName = doctor.getDoctorName();
			StringBuilder shareUrlBuilder = new StringBuilder();
			// The share link carries the doctor's order index and the fixed parameter type=1.
			shareUrlBuilder.append("http://s.healthapp.example/m/d.html?t=");
			shareUrlBuilder.append(doctor.getOrderIndex());
			shareUrlBuilder.append("&type=1");
			shareUrl = shareUrlBuilder.toString();
			
			doctorNameView.setText(doctor.getDoctorName());
			doctorTitleView.setText(doctor.getDoctorTitle());
			hospitalNameView.setText(doctor.getHospitalName());
			departmentNameView.setText(doctor.getDepartmentName());
			signText.setText(doctor.getSign());
			// Rows are appended to the visit list. The list sits inside a ScrollView, so
			// GridUtils.setListViewHeight runs after notifyDataSetChanged to measure the new rows.
			visitList.addAll(doctor.getVisitListBean().getVisitList());
			visitAdapter.notifyDataSetChanged();
			GridUtils.setListViewHeight(visitListView);
			// Only the string "1" counts as bound; null or any other value shows the bind button.
			// Both branches pad the scroll view by 65 dp at the bottom so the button there does
			// not cover the content.
			if("1".equals(doctor.getIsBind())){
				bindButton.setVisibility(View.GONE);
				conversationButton.setVisibility(View.VISIBLE);
				rootScroll.setPadding(0, 0, 0, DisplayUtil.dp2px(this, 65.0F));
			}else{
				bindButton.setVisibility(View.VISIBLE);
				conversationButton.setVisibility(View.GONE);
				rootScroll.setPadding(0, 0, 0, DisplayUtil.dp2px(this, 65.0F));
			}
		}
	}
	
	/**
	 * A toast with the reply text is shown for any non-null reply; only a success value of exactly
	 * "true" goes further. patient must be non-null here, because its id goes into the
	 * conversation intent.
	 */
	void handleBindResult(BaseBean resultBean) {
		
		if (resultBean != null) {
			showToast(DoctorDetailsActivity.this, resultBean.getContent(), Toast.LENGTH_SHORT);
			if ("true".equals(resultBean.getSuccess())) {
				
				Intent intent = new Intent(DoctorDetailsActivity.this, EconConversationActivity.class);
				intent.putExtra("KEY_PATIENT_ID", patient.getId());
				intent.putExtra("KEY_DOCTOR_ID", doctor.getId());
				startActivity(intent);
				
				// Sends this action string so receivers registered for it can refresh the doctor
				// list.
				sendBroadcast(new Intent(
						"com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYDOCTOR_UPDATE"));
				
				finish();
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
}
