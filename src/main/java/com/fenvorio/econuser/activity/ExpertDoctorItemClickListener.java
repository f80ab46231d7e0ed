package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fenvorio.econuser.bean.DoctorBean;

/**
 * Opens the doctor details screen for a tapped row of the expert list, passing the DoctorBean
 * under KEY_DOCTOR.
 */
class ExpertDoctorItemClickListener implements OnItemClickListener {

	final ExpertActivity activity;

	ExpertDoctorItemClickListener(ExpertActivity expertActivity) {
		this.activity=expertActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DoctorBean bean=null;
		// Row 0 is skipped and row p maps to doctorList index p-1, e.g. row 3 opens
		// doctorList.get(2); with an empty list the extra is null.
		if (position>=1) {
			if (!activity.doctorList.isEmpty()) {
				bean=activity.doctorList.get(position-1);
			}
			
			Intent detailsIntent=new Intent(activity,DoctorDetailsActivity.class);
			detailsIntent.putExtra("KEY_DOCTOR", bean);
			activity.startActivity(detailsIntent);
		}
		
	}
}
