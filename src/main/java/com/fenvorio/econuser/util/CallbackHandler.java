/*
 * Hands a DownloadThread's result to a LoadCallback together with its URL. Built with no Looper
 * argument, it binds to the thread that called loadDrawable, so the callback runs on that thread.
 */
package com.fenvorio.econuser.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {

	final DrawableLoader loader;

	private final DrawableLoader.LoadCallback callback;
	private final String key;

	CallbackHandler(DrawableLoader loader, DrawableLoader.LoadCallback callback, String key) {
		super();
		this.loader = loader;
		this.callback = callback;
		this.key = key;
	}

	@Override
	public void handleMessage(Message msg) {
		callback.onDrawableLoaded((Drawable) msg.obj, this.key);
	}
}
