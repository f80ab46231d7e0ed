/*
 * Sets the doctor's picture on the introduction screen once it has loaded. A null drawable keeps
 * the image already shown, and the URL is ignored.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;

import com.fenvorio.econuser.util.DrawableLoader;

class DoctorDetailsIntroductionImageCallback implements DrawableLoader.LoadCallback {

	final DoctorDetailsIntroductionActivity activity;
	DoctorDetailsIntroductionImageCallback(
			DoctorDetailsIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable, String url) {
		if (drawable != null) {
			activity.doctorImage.setImageDrawable(drawable);
		}
	}

}
