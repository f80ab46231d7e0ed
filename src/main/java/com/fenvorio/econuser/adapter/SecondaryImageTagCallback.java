/*
 * Does the same tag lookup as ImageTagCallback. The loaded drawable goes to the conversation
 * list's image view tagged with the key, and a missing view or a null drawable changes nothing.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

/**
 * 图片的异步加载回调。
 */
class SecondaryImageTagCallback implements DrawableLoader.LoadCallback {

	final ConversationAdapter adapter;

	SecondaryImageTagCallback(ConversationAdapter adapter) {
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
