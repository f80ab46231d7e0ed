/*
 * Puts an asynchronously loaded thumbnail into the grid cell still tagged with its URL, and drops
 * null drawables and results whose cell now shows something else.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class FreeClinicPicCallback implements DrawableLoader.LoadCallback {
    final FreeClinicPicAdapter owner;

    FreeClinicPicCallback(FreeClinicPicAdapter owner) {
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
