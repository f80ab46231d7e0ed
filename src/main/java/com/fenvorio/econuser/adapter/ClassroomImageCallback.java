/*
 * Applies an asynchronously loaded drawable to the ImageView in the adapter's list whose tag
 * matches, and does nothing when that view or the drawable is missing.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class ClassroomImageCallback implements DrawableLoader.LoadCallback {

	final NewsAdapter adapter;

	ClassroomImageCallback(NewsAdapter classroomAdapter) {
		adapter = classroomAdapter;
	}

	@Override
	public void onDrawableLoaded(Drawable d, String tag) {
		ImageView image = (ImageView) adapter.listView.findViewWithTag(tag);
		if (null != image && null != d) {
			image.setImageDrawable(d);
		}
	}
}
