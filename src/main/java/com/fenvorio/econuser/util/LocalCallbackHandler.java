/*
 * Counterpart of CallbackHandler for loadDrawableAsync and LocalDownloadThread. It binds to the
 * calling thread's Looper and passes msg.obj as a Drawable, along with the requested URL, to the
 * LoadCallback.
 */
package com.fenvorio.econuser.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class LocalCallbackHandler extends Handler {

	final DrawableLoader loader;

	private final DrawableLoader.LoadCallback callback;
	private final String key;

	LocalCallbackHandler(DrawableLoader loader, DrawableLoader.LoadCallback callback, String key) {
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
