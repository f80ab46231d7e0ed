/*
 * Puts a loaded doctor photo into the CurrentServiceAdapter row whose ImageView tag matches. It
 * skips when the drawable is null or no view carries that tag, for example after the row was
 * recycled.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class CurrentServiceImageCallback implements DrawableLoader.LoadCallback {
	
	final CurrentServiceAdapter adapter;

	CurrentServiceImageCallback(CurrentServiceAdapter currentServiceAdapter) {
		adapter = currentServiceAdapter;
	}

	@Override
	public void onDrawableLoaded(Drawable d, String tag) {
		ImageView image = (ImageView) adapter.listView.findViewWithTag(tag);
		if (null != image && null != d) {
			image.setImageDrawable(d);
		}
	}
}
