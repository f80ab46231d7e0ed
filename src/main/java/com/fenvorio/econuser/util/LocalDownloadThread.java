/*
 * Background download for loadDrawableAsync: it fetches the image, saves it to disk when a file
 * name exists, and posts the Drawable to its handler. Unlike DownloadThread, it does not write to
 * the memory map, so later loads find the image only on disk.
 */
package com.fenvorio.econuser.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class LocalDownloadThread extends Thread {

	final DrawableLoader loader;

	private final String url;
	private final String dir;
	private final String fileName;
	private final Handler handler;

	LocalDownloadThread(DrawableLoader loader, String url, String fileName, String dir, Handler handler) {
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

		// Sent even when drawable is null.
		Message msg = handler.obtainMessage(0, drawable);
		handler.sendMessage(msg);
	}
}
