/*
 * Shows a thumbnail sent from PicThumbLoader in the grid cell whose ImageView is still tagged with
 * path, on the thread that built this handler.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * 相册图片加载缩略图的Handler
 */
class PicThumbHandler extends Handler {

	final SysAlbumPicAdapter adapter;

	private final String path;

	PicThumbHandler(SysAlbumPicAdapter adapter, String path) {
		this.adapter = adapter;
		this.path = path;
	}

	@Override
	public void handleMessage(Message message) {
		// No match when the cell has been recycled for another picture, so the bitmap is dropped.
		ImageView img = (ImageView) adapter.gridView.findViewWithTag(path);
		if (img != null) {
			img.setImageBitmap((Bitmap) message.obj);
		}
	}
}
