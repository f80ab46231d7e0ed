/*
 * Closes the doctor introduction screen when its title bar's left view is tapped; taps on other
 * views are ignored.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class DoctorDetailsIntroductionClickListener implements View.OnClickListener {

	final DoctorDetailsIntroductionActivity activity;
	DoctorDetailsIntroductionClickListener(
			DoctorDetailsIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view == activity.titleBarLeft) {
			activity.finish();
		}
	}

}
