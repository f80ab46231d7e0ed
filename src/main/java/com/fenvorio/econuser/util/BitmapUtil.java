/*
 * Decodes image files at reduced size by reading their bounds first and picking a power-of-two
 * sample size. The rest are thin aliases for that decode, an exact rescale and a
 * Bitmap-to-Drawable wrapper.
 */
package com.fenvorio.econuser.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片解码、缩放工具。
 */
public class BitmapUtil {

	/**
	 * Bitmap转为Drawable，null时返回null
	 */
	public static Drawable toDrawable(Bitmap bitmap) {
		return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
	}

	/**
	 * 按比例采样解码图片文件，使宽高都不超过maxWidth、maxHeight（采样率为2的幂）。文件不存在或无法解码时返回null
	 */
	public static Bitmap decodeSampledBitmap(String path, float maxWidth, float maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sampleSize = 1;
		// Integer division is compared with the float limits: 4000×3000 into 1000×1000 tries 1, 2,
		// 4 and stops at 4, giving about 1000×750. The limits must not be negative.
		while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 缩略图，同decodeSampledBitmap
	 */
	public static Bitmap decodeThumbnail(String path, float width, float height) {
		return decodeSampledBitmap(path, width, height);
	}

	/**
	 * 压缩图片文件，同decodeSampledBitmap
	 */
	public static Bitmap scaleBitmap(String path, float maxWidth, float maxHeight) {
		return decodeSampledBitmap(path, maxWidth, maxHeight);
	}

	/**
	 * 把图片缩放为width×height
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
		// The float sizes are truncated, so 99.9 becomes 99. Sizes that truncate to 0 or less make
		// createScaledBitmap throw.
		return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
	}
}
