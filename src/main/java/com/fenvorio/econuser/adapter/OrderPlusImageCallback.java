/*
 * Handles DrawableLoader results for OrderPlusAdapter by searching the adapter's listView for the
 * ImageView tagged with the loaded URL and setting the drawable on it.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

/**
 * Applies a later-loaded avatar to whichever row icon is tagged with its URL.
 */
class OrderPlusImageCallback implements DrawableLoader.LoadCallback {
	final OrderPlusAdapter adapter;

	OrderPlusImageCallback(OrderPlusAdapter orderPlusAdapter) {
		this.adapter = orderPlusAdapter;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable, String imageUrl) {
		// 按图片地址标签查找对应的头像控件
		ImageView iv = (ImageView) adapter.listView.findViewWithTag(imageUrl);
		// If the row has been recycled for another URL, no view matches and the image is dropped.
		if (iv != null && drawable != null) {
			// A null drawable is skipped, leaving the view's current image.
			iv.setImageDrawable(drawable);
		}
	}
}
