/*
 * Closes the visit details screen when its title bar's left view is tapped and ignores taps on
 * anything else.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class DoctorVisitDetailsClickListener implements View.OnClickListener {

	final DoctorVisitDetailsActivity activity;
	DoctorVisitDetailsClickListener(DoctorVisitDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view == activity.titleBarLeft) {
			activity.finish();
		}
	}

}
