/*
 * Couples a file path with a Bitmap; neither setter checks that the two belong together.
 */
package com.fenvorio.econuser.bean;

import android.graphics.Bitmap;

/**
 * 图片处理结果BEAN：图片路径及读取的图片
 */
public class ImageHandleBean extends BaseBean {
	private static final long serialVersionUID = 4518807720932245517L;

	private String picturePath;

	/**
	 * transient keeps the Bitmap out of default Java serialization, so after a round trip only
	 * picturePath survives and bitmap is null.
	 */
	private transient Bitmap bitmap;

	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
