/*
 * Sets a loaded drawable on the ImageView in the owner's listView whose tag equals the image URL;
 * a null drawable or a view no longer tagged with that URL is skipped.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class DoctorImageCallback implements DrawableLoader.LoadCallback {
    final FreeClinicDoctorAdapter owner;

    DoctorImageCallback(FreeClinicDoctorAdapter owner) {
        this.owner = owner;
    }

	@Override
	public void onDrawableLoaded(Drawable drawable, String imageUrl) {
		ImageView iv = (ImageView) owner.listView.findViewWithTag(imageUrl);
		if(null != iv && null != drawable) {
			iv.setImageDrawable(drawable);
		}
	}
}
