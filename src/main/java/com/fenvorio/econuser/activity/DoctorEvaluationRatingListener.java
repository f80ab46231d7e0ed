/*
 * Listens for changes on the evaluation screen's rating bar; its handler takes no action on any
 * change.
 */
package com.fenvorio.econuser.activity;

import android.widget.RatingBar;

class DoctorEvaluationRatingListener implements RatingBar.OnRatingBarChangeListener {

	final DoctorEvaluationActivity activity;
	DoctorEvaluationRatingListener(DoctorEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar arg0, float arg1, boolean arg2) {
	}

}
