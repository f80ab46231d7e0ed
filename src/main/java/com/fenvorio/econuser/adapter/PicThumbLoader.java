/*
 * Background thread that decodes one album picture thumbnail, passing 300 for both size arguments,
 * caches it in DrawableLoader under path and sends it to PicThumbHandler.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.fenvorio.econuser.util.BitmapUtil;
import com.fenvorio.econuser.util.DrawableLoader;

/**
 * 相册图片加载缩略图的线程
 */
class PicThumbLoader extends Thread {

	final SysAlbumPicAdapter adapter;

	private final String path;

	private final Handler handler;

	PicThumbLoader(SysAlbumPicAdapter adapter, String path, Handler handler) {
		this.adapter = adapter;
		this.path = path;
		this.handler = handler;
	}

	@Override
	public void run() {
		Bitmap bitmap = BitmapUtil.decodeThumbnail(path, 300.0F, 300.0F);
		// Same path key that SysAlbumPicAdapter.getView gives to getCachedDrawable.
		DrawableLoader.getInstance().cacheBitmap(path, bitmap);
		Message msg = handler.obtainMessage(0, bitmap);
		handler.sendMessage(msg);
	}

}
