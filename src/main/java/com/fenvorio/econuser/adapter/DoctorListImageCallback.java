/*
 * Puts a loaded avatar into whichever image view in the adapter's list still has the key as its
 * tag. Nothing happens when no view matches or the drawable is null.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class DoctorListImageCallback implements DrawableLoader.LoadCallback {

	final DoctorListAdapter adapter;

	DoctorListImageCallback(DoctorListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable, String key) {
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(key);
		if (imageView != null && drawable != null) {
			imageView.setImageDrawable(drawable);
		}

	}
}
