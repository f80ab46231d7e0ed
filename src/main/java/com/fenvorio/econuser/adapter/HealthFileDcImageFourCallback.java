/*
 * Handles late loads for the fourth image slot of HealthFileDcAdapter rows, setting the drawable
 * on the listView view still tagged with the URL, and skipping null drawables.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class HealthFileDcImageFourCallback implements DrawableLoader.LoadCallback {
    final HealthFileDcAdapter owner;

    HealthFileDcImageFourCallback(HealthFileDcAdapter owner) {
        this.owner = owner;
    }

	@Override
	public void onDrawableLoaded(Drawable drawable, String url) {
		ImageView iv = (ImageView) owner.listView.findViewWithTag(url);
		if(null != iv && null != drawable) {
			iv.setImageDrawable(drawable);
		}
	}

}
