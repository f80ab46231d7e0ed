/*
 * Lets JavaScript in a WebView open the doctor details screen for a doctor id. The id reaches
 * DoctorDetailsActivity as a DoctorBean holding only that id, under KEY_DOCTOR.
 */
package com.fenvorio.econuser.jsapi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.fenvorio.econuser.activity.DoctorDetailsActivity;
import com.fenvorio.econuser.bean.DoctorBean;

/**
 * 查看医生个人详情的JS接口
 * 
 */
public class DoctorInfoDetailsJSInterface {
	public static final String JSINTERFACE_NAME = "doctorInfoDetailsInterface";
	
	private Context context;

	public DoctorInfoDetailsJSInterface(Context context) {
		this.context = context;
	}

	@JavascriptInterface
	public void showDoctorInfoDetails(final String doctorId) {
		// A null or empty id opens nothing.
		if (!TextUtils.isEmpty(doctorId)) {
			DoctorBean dtBean = new DoctorBean();
			dtBean.setId(doctorId);
			Intent intent = new Intent(context, DoctorDetailsActivity.class);
			intent.putExtra("KEY_DOCTOR", dtBean);
			context.startActivity(intent);
		}
	}
}
