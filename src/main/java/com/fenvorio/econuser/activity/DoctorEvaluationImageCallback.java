/*
 * Puts the doctor's loaded picture on the evaluation screen. A null drawable leaves the current
 * image untouched, and the URL argument is not used.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;

import com.fenvorio.econuser.util.DrawableLoader;

class DoctorEvaluationImageCallback implements DrawableLoader.LoadCallback {

	final DoctorEvaluationActivity activity;
	DoctorEvaluationImageCallback(DoctorEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable, String url) {
		if (drawable != null) {
			activity.doctorImage.setImageDrawable(drawable);
		}
	}

}
