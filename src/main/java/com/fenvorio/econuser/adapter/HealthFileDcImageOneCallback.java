/*
 * Handles late loads for the first image slot of HealthFileDcAdapter rows, setting a non-null
 * drawable on the listView view whose tag still equals the URL.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

/**
 * 异步调用图片
 */
class HealthFileDcImageOneCallback implements DrawableLoader.LoadCallback {
    final HealthFileDcAdapter owner;

    HealthFileDcImageOneCallback(HealthFileDcAdapter owner) {
        this.owner = owner;
    }

	@Override
	public void onDrawableLoaded(Drawable drawable, String url) {
		// No match means the row was rebound to another URL, so the result is dropped.
		ImageView iv = (ImageView) owner.listView.findViewWithTag(url);
		if(null != iv && null != drawable) {
			iv.setImageDrawable(drawable);
		}
	}
}
