/*
 * Shows the doctor's loaded avatar on the details screen. A null drawable leaves the current image
 * as it is, and the URL is not used.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;

import com.fenvorio.econuser.util.DrawableLoader;

class DoctorDetailsAvatarCallback implements DrawableLoader.LoadCallback {

	final DoctorDetailsActivity activity;
	DoctorDetailsAvatarCallback(DoctorDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable, String url) {
		if (drawable != null) {
			activity.doctorImage.setImageDrawable(drawable);
		}
	}

}
