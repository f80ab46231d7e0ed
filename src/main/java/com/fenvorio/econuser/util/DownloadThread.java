/*
 * Background worker started by DrawableLoader.loadDrawable. It downloads the image, saves it under
 * the file name when both the bitmap and the name exist, caches the Drawable in the loader's
 * memory map, and posts it to the CallbackHandler.
 */
package com.fenvorio.econuser.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.SoftReference;

class DownloadThread extends Thread {

	final DrawableLoader loader;

	private final String url;
	private final String dir;
	private final String fileName;
	private final Handler handler;

	DownloadThread(DrawableLoader loader, String url, String fileName, String dir, Handler handler) {
		super();
		this.loader = loader;
		this.url = url;
		this.dir = dir;
		this.fileName = fileName;
		this.handler = handler;
	}

	@Override
	public void run() {
		Bitmap bitmap = HttpHelper.downloadBitmap(this.url);
		if (bitmap != null && !TextUtils.isEmpty(fileName)){
			SdCardUtil.saveBitmap(bitmap, dir, fileName);
		}

		Drawable drawable = BitmapUtil.toDrawable(bitmap);
		if (drawable != null) {
			this.loader.drawableCache.put(this.url, new SoftReference<Drawable>(drawable));
		}
		// The message is sent even when drawable is null, so the callback still fires and receives
		// null.
		Message msg = handler.obtainMessage(0, drawable);
		handler.sendMessage(msg);
	}
}
