/*
 * Puts the loaded institution picture into the activity's doctorImage view once DrawableLoader
 * delivers it.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;

import com.fenvorio.econuser.util.DrawableLoader;

class InstitutionImageCallback implements DrawableLoader.LoadCallback {
	final RecoveredInstitutionDetailsActivity activity;

	InstitutionImageCallback(RecoveredInstitutionDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDrawableLoaded(Drawable result, String url) {

		// A failed load yields null and leaves the current image in place.
		if (result != null) {
			activity.doctorImage.setImageDrawable(result);
		}
	}

}
