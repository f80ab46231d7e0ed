/*
 * Collects a star rating and remarks for a consultation and submits them. onCreate finds the
 * views, then reads the free-consult flag, the DoctorBean, the consult way code and the order id
 * from the intent before filling the header. submitEvaluation truncates the rating to an integer
 * and rejects zero. It then picks one of three status tasks by the consult way code, each with its
 * own callback class.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.task.PhoneOrderStatusTask;
import com.fenvorio.econuser.task.PlusOrderStatusTask;
import com.fenvorio.econuser.task.UpdateConsultStatusTask;
import com.fenvorio.econuser.util.DrawableLoader;

@Deprecated
public class DoctorEvaluationActivity extends BaseActivity {

	private TextView titleBarTitle;
	ImageView titleBarLeft;
	ImageView titleBarRight;
	
	private DoctorBean doctor;
	private String consultWay;
	
	private String orderId;
	ImageView doctorImage;
	private TextView doctorNameText;
	private TextView departmentText;
	private TextView serviceDescText;
	private EditText remarksInput;
	private RatingBar ratingBar;
	private String ratingValue;
	
	/**
	 * Read from the "KEY_ISFREECOMSULY" extra, default false; when true the header shows a default
	 * avatar and name instead of the doctor's.
	 */
	private boolean isFreeConsult;
	
	private View.OnClickListener clickListener = new DoctorEvaluationClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_doctor_evaluation);
		// Runs before the extras are read, so showDoctorInfo can write into the views found there.
		initView();
		this.isFreeConsult = getIntent().getBooleanExtra("KEY_ISFREECOMSULY", false);
		
		this.doctor = (DoctorBean) getIntent().getSerializableExtra("KEY_DOCTOR");
		
		this.consultWay = getIntent().getStringExtra("KEY_CONSULT_WAY");
		this.orderId = getIntent().getStringExtra("KEY_ORDER_ID");
		getIntent().getStringExtra("KEY_DOCTOR_NAME");
		getIntent().getStringExtra("KEY_DEPARTMENT_NAME");
		
		showDoctorInfo();
	}

	private void showDoctorInfo() {
		// The free-consult branch also sits inside this check, so a missing doctor extra leaves
		// the header unfilled even for free consults.
		if (this.doctor != null) {
			// 免费咨询时显示默认头像和名称，否则显示医生信息
			if (this.isFreeConsult) {
				// Default avatar and a fixed name string; the department line is cleared.
				doctorImage.setImageResource(R.drawable.tt_doc);
				doctorNameText.setText(getResources().getString(R.string.econDoctorStr));
				departmentText.setText("");
			} else {
				String imageUrl = this.doctor.getDoctorImageUrl();
				if (!TextUtils.isEmpty(imageUrl)) {
					Drawable cacheDrawable = DrawableLoader.getInstance().loadDrawable(
							"http://img.clinic.example" + imageUrl, "doctor/", this.doctor.getId(), 
							new DoctorEvaluationImageCallback(this) );
					if (cacheDrawable != null) {
						doctorImage.setImageDrawable(cacheDrawable);
					}
				}
				doctorNameText.setText(this.doctor.getDoctorName() + "医生");
				// Hospital and department names are joined with no separator.
				departmentText.setText(this.doctor.getHospitalName() + this.doctor.getDepartmentName());
			}
			
			// 根据咨询方式显示服务类型
			if ("1".equals(this.consultWay)) {
				serviceDescText.setText(getString(R.string.imageTextConsultStr) + "服务");
			} else if ("2".equals(this.consultWay)) {
				serviceDescText.setText(getString(R.string.callConsultStr) + "服务");
			} else if ("3".equals(this.consultWay)) {
				serviceDescText.setText(getString(R.string.orderPlusStr) + "服务");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
	final void submitEvaluation() {
		String inputRemarks = remarksInput.getText().toString();
		// The float rating is truncated toward zero, so 3.5 stars becomes "3" and 0.5 becomes "0".
		this.ratingValue = (int)this.ratingBar.getRating() + "";
		
		// A zero rating stops submission with a toast and sends nothing.
		if ("0".equals(this.ratingValue)) {
			this.showToast(this, getString(R.string.evaluationIsNullStr), 1);
			return;
		}
		
		// Each branch sends the order id, rating, remarks and the fixed "v5" argument to a
		// different task. A consult way outside "1" to "3" returns without sending anything or
		// showing a message.
		if ("1".equals(this.consultWay)) {
			UpdateConsultStatusTask task = new UpdateConsultStatusTask(DoctorEvaluationActivity.this, this.orderId, this.ratingValue, inputRemarks,"v5");
			task.setListener(new DoctorEvaluationSubmitCallback(this));
			task.execute();
		} else if ("2".equals(this.consultWay)) {
			PhoneOrderStatusTask task = new PhoneOrderStatusTask(DoctorEvaluationActivity.this, this.orderId, this.ratingValue, inputRemarks,"v5");
			task.setListener(new DoctorEvaluationFinishCallback(this));
			task.execute();
		} else if ("3".equals(this.consultWay)) {
			PlusOrderStatusTask task = new PlusOrderStatusTask(DoctorEvaluationActivity.this, this.orderId, this.ratingValue, inputRemarks,"v5");
			task.setListener(new DoctorEvaluationCloseCallback(this));
			task.execute();
		}
	}

	@Override
	protected void initData() {
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void initView() {
		// 初始化标题
		this.titleBarTitle = (TextView) this.findViewById(R.id.title_bar_title);
		this.titleBarTitle.setText(getString(R.string.doctorEvaluationStr));
		this.titleBarLeft = (ImageView) this.findViewById(R.id.title_bar_left);
		this.titleBarLeft.setImageResource(R.drawable.btn_back_selector);
		this.titleBarLeft.setVisibility(View.VISIBLE);
		this.titleBarLeft.setOnClickListener(clickListener);
		// Both title bar buttons share one click listener instance.
		this.titleBarRight = (ImageView) this.findViewById(R.id.title_bar_right);
		this.titleBarRight.setImageResource(R.drawable.btn_done_selector);
		this.titleBarRight.setVisibility(View.VISIBLE);
		this.titleBarRight.setOnClickListener(clickListener);
		
		this.doctorNameText = (TextView) this.findViewById(R.id.doctorName);
		this.departmentText = (TextView) this.findViewById(R.id.departmentName);
		this.serviceDescText = (TextView) this.findViewById(R.id.serviceDesc);
		this.remarksInput = (EditText) this.findViewById(R.id.remarksInput);
		this.doctorImage = (ImageView) this.findViewById(R.id.doctorImg);
		
		this.ratingBar = (RatingBar) this.findViewById(R.id.evaluationRatingBarId);
		// Rating changes are also reported to a DoctorEvaluationRatingListener; submitEvaluation
		// reads the bar directly, so its result does not depend on that listener.
		this.ratingBar.setOnRatingBarChangeListener(new DoctorEvaluationRatingListener(this));
	}
}
