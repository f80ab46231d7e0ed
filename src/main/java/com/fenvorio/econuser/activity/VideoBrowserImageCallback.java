/*
 * Puts the loaded video cover into videoImage, the view whose tap plays the video; a null drawable
 * from a failed load keeps the current image.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;

import com.fenvorio.econuser.util.DrawableLoader;

class VideoBrowserImageCallback implements DrawableLoader.LoadCallback {
	final RecoveredVideoDetailsBrowserActivity activity;

	VideoBrowserImageCallback(RecoveredVideoDetailsBrowserActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDrawableLoaded(Drawable result, String url) {

		if (result != null) {
			activity.videoImage.setImageDrawable(result);
		}
	}

}
