/*
 * Background thread that decodes one album cover thumbnail from path, stores it in the
 * DrawableLoader cache under that path and posts it to the AlbumThumbHandler, which applies it on
 * the handler's thread.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.fenvorio.econuser.util.BitmapUtil;
import com.fenvorio.econuser.util.DrawableLoader;

/**
 * 系统相册目录加载图标的加载线程
 */
class AlbumThumbLoader extends Thread {

	final SysAlbumAdapter adapter;

	private final String path;

	private final Handler handler;

	AlbumThumbLoader(SysAlbumAdapter adapter, String path, Handler handler) {
		this.adapter = adapter;
		this.path = path;
		this.handler = handler;
	}

	@Override
	public void run() {
		Bitmap bitmap = BitmapUtil.decodeThumbnail(path, 200.0F, 200.0F);
		// Uses the same path key that SysAlbumAdapter.getView passes to getCachedDrawable.
		DrawableLoader.getInstance().cacheBitmap(path, bitmap);
		// what is 0 and obj carries the bitmap; the handler reads only obj.
		Message msg = handler.obtainMessage(0, bitmap);
		handler.sendMessage(msg);
	}
}
