/*
 * Puts a loaded image into the conversation list view whose tag equals the key. If the row's tag
 * has changed or loading gave null, nothing is done.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

/**
 * 图片的异步加载回调。
 */
class ImageTagCallback implements DrawableLoader.LoadCallback {
	final ConversationAdapter adapter;

	ImageTagCallback(ConversationAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable, String key) {
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(key);
		if (drawable != null && imageView != null) {
			imageView.setImageDrawable(drawable);
		}
	}
}
