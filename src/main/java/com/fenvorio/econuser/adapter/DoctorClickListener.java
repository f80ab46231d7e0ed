/*
 * Opens the doctor details screen for the bean bound at construction. The bean goes in the
 * KEY_DOCTOR extra, and the launch uses the grid adapter's context.
 */
package com.fenvorio.econuser.adapter;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.activity.DoctorDetailsActivity;
import com.fenvorio.econuser.bean.DoctorBean;

/**
 * 医生点击事件响应
 */
class DoctorClickListener implements View.OnClickListener {
	final DoctorGridAdapter adapter;
	private final DoctorBean doctor;

	DoctorClickListener(DoctorGridAdapter adapter, DoctorBean doctor) {
		this.adapter = adapter;
		this.doctor = doctor;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, DoctorDetailsActivity.class);
		intent.putExtra("KEY_DOCTOR", doctor);
		adapter.context.startActivity(intent);
	}
}
