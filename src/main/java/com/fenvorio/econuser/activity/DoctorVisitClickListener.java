/*
 * Closes the doctor visit screen when the title bar's left view is tapped; any other view is
 * ignored.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class DoctorVisitClickListener implements View.OnClickListener {

	final DoctorVisitActivity activity;
	DoctorVisitClickListener(DoctorVisitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view == activity.titleBarLeft) {
			activity.finish();
		}
	}

}
