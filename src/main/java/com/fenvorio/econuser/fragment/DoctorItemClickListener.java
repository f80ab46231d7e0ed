/*
 * Opens DoctorDetailsActivity for a tapped saved doctor and passes the whole DoctorBean under
 * KEY_DOCTOR.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.activity.DoctorDetailsActivity;
import com.fenvorio.econuser.bean.DoctorBean;

class DoctorItemClickListener implements AdapterView.OnItemClickListener {
	final MyCollectDoctorFragment fragment;

	DoctorItemClickListener(MyCollectDoctorFragment fragmen) {
		this.fragment = fragmen;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions are one ahead of indices in doctors, so position 0 is skipped and position 2
		// opens doctors.get(1).
		if (position >= 1) {
			DoctorBean db = fragment.doctors.get(position - 1);
			
			Intent toDoctorDetail = new Intent(fragment.getActivity(), DoctorDetailsActivity.class);
			toDoctorDetail.putExtra("KEY_DOCTOR", db);
			fragment.startActivity(toDoctorDetail);
		}
	}

}
