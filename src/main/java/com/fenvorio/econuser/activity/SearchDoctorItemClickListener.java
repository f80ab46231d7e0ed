/*
 * Opens the doctor details screen for a tapped search result, passing the activity's patient and
 * the chosen doctor bean.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DoctorBean;

class SearchDoctorItemClickListener implements AdapterView.OnItemClickListener {

	final SearchDoctorActivity activity;
	
	SearchDoctorItemClickListener(SearchDoctorActivity a) {
		activity = a;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 has no doctor, and row n reads doctors.get(n - 1), so row 1 opens the first
		// doctor.
		if (position >= 1) {
			DoctorBean bean = (DoctorBean) activity.doctors.get(position - 1);
			Intent intent = new Intent(activity, DoctorDetailsActivity.class);
			intent.putExtra("KEY_PATIENT", activity.patient);
			intent.putExtra("KEY_DOCTOR", bean);
			activity.startActivity(intent);
		}
	}

}
