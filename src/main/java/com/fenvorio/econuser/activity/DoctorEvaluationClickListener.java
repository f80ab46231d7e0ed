/*
 * Handles the evaluation screen's title bar: the left view closes the screen, and the right view
 * hands off to the activity's submitEvaluation.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class DoctorEvaluationClickListener implements View.OnClickListener {

	final DoctorEvaluationActivity activity;
	DoctorEvaluationClickListener(DoctorEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view == activity.titleBarLeft) {
			activity.finish();
		} else if (view == activity.titleBarRight) {
			activity.submitEvaluation();
		}
	}

}
