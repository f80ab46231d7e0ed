/*
 * Shows one doctor's profile page. onCreate finds the views, reads a DoctorBean from the intent
 * extra "KEY_DOCTOR", and copies its fields into the text views. The portrait is requested from
 * DrawableLoader, with a DoctorDetailsIntroductionImageCallback built on this activity handed over
 * alongside. Back clicks go to a DoctorDetailsIntroductionClickListener.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.util.DrawableLoader;

public class DoctorDetailsIntroductionActivity extends BaseActivity {
	
	private TextView titleBarTitle;
	ImageView titleBarLeft;
	
	private DoctorBean doctor;
	ImageView doctorImage;
	private TextView doctorNameText;
	private TextView doctorTitleText;
	private TextView hospitalNameText;
	private TextView departmentNameText;
	private TextView praiseIndexText;
	private TextView introductionText;
	
	/**
	 * Created during construction, before onCreate runs, so it already exists when initView
	 * attaches it to the back button.
	 */
	private View.OnClickListener clickListener = new DoctorDetailsIntroductionClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_doctor_details_introduction);
		
		// Must run before showDoctorInfo, which writes into the views found here; reversing the
		// two would dereference null view fields.
		this.initView();
		this.doctor = (DoctorBean) getIntent().getSerializableExtra("KEY_DOCTOR");
		showDoctorInfo();
	}
	
	private void showDoctorInfo() {
		// With no doctor extra, the page keeps whatever the layout shows.
		if (this.doctor != null) {
			this.doctorNameText.setText(this.doctor.getDoctorName());
			this.doctorTitleText.setText(this.doctor.getDoctorTitle());
			this.hospitalNameText.setText(this.doctor.getHospitalName());
			this.departmentNameText.setText(this.doctor.getDepartmentName());
			// Two labelled lines joined by CRLF; Java string concatenation turns a null
			// description or disease into the text "null".
			this.introductionText.setText("医生介绍：" + this.doctor.getDoctorDesc() + "\r\n" + "专注领域：" + this.doctor.getDisease());
			
			String imageUrl = this.doctor.getDoctorImageUrl();
			// A null or empty path skips the loader call entirely, leaving the layout's default
			// image.
			if (!TextUtils.isEmpty(imageUrl)) {
				// The loader gets the full URL (host prefix plus path), a "doctor/" folder name,
				// the doctor id and the callback.
				Drawable cacheDrawable = DrawableLoader.getInstance().loadDrawable(
						"http://img.clinic.example" + imageUrl, "doctor/", this.doctor.getId(), 
						new DoctorDetailsIntroductionImageCallback(this) );
				// Only a drawable returned immediately is applied here.
				if (cacheDrawable != null) {
					doctorImage.setImageDrawable(cacheDrawable);
				}
			}
			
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
		this.titleBarTitle.setText(getString(R.string.doctorDetailsStr));
		this.titleBarLeft = (ImageView) this.findViewById(R.id.title_bar_left);
		this.titleBarLeft.setImageResource(R.drawable.btn_back_selector);
		this.titleBarLeft.setVisibility(View.VISIBLE);
		this.titleBarLeft.setOnClickListener(clickListener);
		
		doctorImage = (ImageView) this.findViewById(R.id.doctorImg);
		doctorNameText = (TextView) this.findViewById(R.id.doctorName);
		doctorTitleText = (TextView) this.findViewById(R.id.doctorTitle);
		hospitalNameText = (TextView) this.findViewById(R.id.hospitalName);
		departmentNameText = (TextView) this.findViewById(R.id.departmentName);
		praiseIndexText = (TextView) this.findViewById(R.id.praiseIndexText);
		introductionText = (TextView) this.findViewById(R.id.doctorIntroduction);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}
}
