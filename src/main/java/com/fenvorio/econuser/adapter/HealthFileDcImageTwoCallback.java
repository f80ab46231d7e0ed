/*
 * Handles late loads for the second image slot of HealthFileDcAdapter rows, setting a non-null
 * drawable on the listView view still tagged with that URL.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class HealthFileDcImageTwoCallback implements DrawableLoader.LoadCallback {
    final HealthFileDcAdapter owner;

    HealthFileDcImageTwoCallback(HealthFileDcAdapter owner) {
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
