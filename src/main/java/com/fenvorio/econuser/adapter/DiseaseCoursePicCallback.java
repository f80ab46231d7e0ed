/*
 * Puts an asynchronously loaded thumbnail into the grid cell that still carries the loaded URL as
 * its tag, and ignores results whose cell has been recycled or whose drawable is null.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class DiseaseCoursePicCallback implements DrawableLoader.LoadCallback {
    final DiseaseCoursePicAdapter owner;

    DiseaseCoursePicCallback(DiseaseCoursePicAdapter owner) {
        this.owner = owner;
    }

	@Override
	public void onDrawableLoaded(Drawable drawable, String imageUrl) {
		// findViewWithTag compares tags with equals, so only a cell still tagged with this exact
		// URL matches.
		ImageView iv = (ImageView) owner.gridView.findViewWithTag(imageUrl);
		if(null != iv && null != drawable) {
			iv.setImageDrawable(drawable);
		}
	
	}

}
