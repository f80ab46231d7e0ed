/*
 * Sets a loaded drawable on the ImageView in the owner's gridView whose tag equals the image URL,
 * and does nothing when the drawable is null or no view matches.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class ListImageCallback implements DrawableLoader.LoadCallback {
    final DoctorGridAdapter owner;

    ListImageCallback(DoctorGridAdapter owner) {
        this.owner = owner;
    }

	@Override
	public void onDrawableLoaded(Drawable drawable, String imageUrl) {
		ImageView iv = (ImageView) owner.gridView.findViewWithTag(imageUrl);
		if(null != iv && null != drawable) {
			iv.setImageDrawable(drawable);
		}
	}
}
