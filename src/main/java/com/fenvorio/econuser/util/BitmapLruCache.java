/*
 * An LruCache of bitmaps keyed by string that keeps a reference to its owning DrawableLoader.
 */
package com.fenvorio.econuser.util;

import android.graphics.Bitmap;

class BitmapLruCache extends android.support.v4.util.LruCache<String, Bitmap> {

	final DrawableLoader loader;

	BitmapLruCache(DrawableLoader loader, int maxSize) {
		super(maxSize);
		this.loader = loader;
	}
}
