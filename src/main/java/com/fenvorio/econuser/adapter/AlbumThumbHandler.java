/*
 * Shows a thumbnail bitmap sent from AlbumThumbLoader in the list row still tagged with path, on
 * the thread that built this handler.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * 系统相册目录加载图标的Handler
 */
class AlbumThumbHandler extends Handler {

	final SysAlbumAdapter adapter;

	private final String path;

	AlbumThumbHandler(SysAlbumAdapter adapter, String path) {
		this.adapter = adapter;
		this.path = path;
	}

	@Override
	public void handleMessage(Message message) {
		// A recycled row now tagged with another path gives no match, so the late bitmap is
		// dropped instead of landing on the wrong album.
		ImageView img = (ImageView) adapter.listView.findViewWithTag(path);
		if (img != null)
			img.setImageBitmap((Bitmap) message.obj);
	}
}
