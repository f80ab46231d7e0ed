/*
 * Shows the plan picture in planImg once DrawableLoader delivers it; a null drawable from a failed
 * load keeps whatever is already shown.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;

import com.fenvorio.econuser.util.DrawableLoader;

class PlanImageCallback implements DrawableLoader.LoadCallback {
	final PlanDetaialsActivity activity;

	PlanImageCallback(PlanDetaialsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDrawableLoaded(Drawable result, String url) {

		if (result != null) {
			activity.planImg.setImageDrawable(result);
		}
	}

}
