/*
 * Closes the doctor picker when its back button is tapped; clicks on any other view do nothing.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class SelectDoctorClickListener implements View.OnClickListener {
	final SelectDoctorActivity activity;
	SelectDoctorClickListener(SelectDoctorActivity a) {
		activity = a;
	} 
	
	@Override
	public void onClick(View v) {
		if (v == activity.backButton) {
			activity.finish();
		}
	}

}
