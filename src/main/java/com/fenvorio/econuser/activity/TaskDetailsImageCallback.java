/*
 * Shows the loaded drawable as the video thumbnail. A null drawable leaves the current image in
 * place, and the url argument is ignored.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;

import com.fenvorio.econuser.util.DrawableLoader;

class TaskDetailsImageCallback implements DrawableLoader.LoadCallback {

	final TaskDetailsActivity activity;

	TaskDetailsImageCallback(TaskDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable, String url) {
		if (drawable != null) {
			activity.videoImage.setImageDrawable(drawable);
		}
	}

}
