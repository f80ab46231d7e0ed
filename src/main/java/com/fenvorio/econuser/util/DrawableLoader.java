/*
 * Loads images for views in three tiers: a soft-reference memory map, a decoded file on external
 * storage named after the URL's base name, and a network download on a background thread.
 * loadDrawable returns a Drawable at once on a memory or disk hit; otherwise it returns null,
 * starts a DownloadThread, and later delivers the result through a CallbackHandler on the calling
 * thread. loadDrawableAsync skips the memory map, and its LocalDownloadThread never fills it. One
 * shared instance holds both caches.
 */
package com.fenvorio.econuser.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片加载类。
 */
public class DrawableLoader {

	/**
	 * 共通的基于缓存的图片加载Callback接口。
	 */
	public static interface LoadCallback {

		public void onDrawableLoaded(Drawable drawable, String url);
	}

	private static DrawableLoader instance;

	android.support.v4.util.LruCache<String, Bitmap> bitmapCache;

	/**
	 * Values are soft references, so an entry can remain with a cleared Drawable. Every lookup
	 * treats that as a miss and reloads. Download threads write to it while the main thread reads,
	 * so it is synchronized.
	 */
	Map<String, SoftReference<Drawable>> drawableCache;

	private DrawableLoader() {
		// 200 counts entries, since this LruCache subclass does not override sizeOf.
		this.bitmapCache = new BitmapLruCache(this, 200);
		this.drawableCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Drawable>>());
	}

	/**
	 * The instance is created on the first call, and later calls return that same object.
	 */
	public static final DrawableLoader getInstance() {
		if (instance == null) {
			instance = new DrawableLoader();
		}
		return instance;
	}

	@SuppressLint("HandlerLeak")
	public Drawable loadDrawable(final String url, String folder, String dir, final LoadCallback callback) {
		// 0.url地址有效性验证
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		
		Drawable drawable = null;
		// 1.检查缓存
		if (this.drawableCache.containsKey(url)) {
			drawable = this.drawableCache.get(url).get();
			if (drawable != null) {
				return drawable;
			}
		} 
		
		// The file name is the URL's base name without its extension; a null or empty name skips
		// the disk check, and the download is then not saved to disk.
		String fileName = getBaseName(url);
		if (!TextUtils.isEmpty(fileName)) {
			drawable = decodeFromDisk(folder, fileName);
			
			if (drawable != null) {
				this.drawableCache.put(url, new SoftReference<Drawable>(drawable));
				return drawable;
			}
		}
		
		// 在缓存中不存在，后台下载
		final CallbackHandler handler = new CallbackHandler(DrawableLoader.this, callback, url);
		// folder serves as both the directory for the disk lookup and the directory where the
		// download is saved.
		Thread downloader = new DownloadThread(DrawableLoader.this, url, fileName, folder, handler);
		downloader.start();// async task

		// null signals a pending load; the callback delivers the image later.
		return null;
	}

	public Drawable loadDrawableAsync(final String url, String dir, final LoadCallback callback) {
		// 0.url地址有效性验证
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		Drawable drawable = null;
		
		String fileName = getBaseName(url);
		if (!TextUtils.isEmpty(fileName)) {
			drawable = decodeFromDisk(dir, fileName);
			if (drawable != null) {
				return drawable;
			} 
		}
		// 在缓存中不存在，后台下载
		final LocalCallbackHandler handler = new LocalCallbackHandler(DrawableLoader.this, callback, url);
		Thread downloader = new LocalDownloadThread(DrawableLoader.this, url, fileName, dir, handler);
		downloader.start();// async task

		return null;
	}

	public void cacheBitmap(String key, Bitmap bitmap) {
		Drawable drawable = BitmapUtil.toDrawable(bitmap);
		if (drawable != null) {
			this.drawableCache.put(key, new SoftReference<Drawable>(drawable));
		}
	}

	public Drawable getCachedDrawable(String key) {
		// 1.检查缓存
		if (this.drawableCache.containsKey(key)) {
			Drawable drawable = this.drawableCache.get(key).get();
			if (drawable != null) {
				return drawable;
			}
		}
		return null;
	}
	
	private Drawable decodeFromDisk(String dir, String fileName) {
		return BitmapUtil.toDrawable(BitmapFactory.decodeFile(SdCardUtil.getPicPath(dir)+ fileName));
	}
	
	/**
	 * Takes the text between the last '/' and the last '.', so 'a/b/pic.png' gives 'pic'; it
	 * returns null when either character is missing or when the dot does not come after the slash,
	 * as in 'dir.v2/pic'.
	 */
	public static final String getBaseName(String imgUrl) {
		String baseName = null;
		try {
			if (TextUtils.isEmpty(imgUrl) || !imgUrl.contains("/") || !imgUrl.contains(".")) {
				return baseName;
			}
			
			int iFrom = imgUrl.lastIndexOf("/") + 1;
			int iTo = imgUrl.lastIndexOf(".");
			
			if (iTo > iFrom) {
				baseName =imgUrl.substring(iFrom, iTo);
			}
		} catch(Exception e) {
			// 解析失败时返回null
		}
		return baseName;
	}
	
	public Drawable loadFileDrawable(String filePath) {
		// 0.url地址有效性验证
		if (TextUtils.isEmpty(filePath)) {
			return null;
		}
		Drawable drawable = null;
		// 1.检查缓存
		if (this.drawableCache.containsKey(filePath)) {
			drawable = this.drawableCache.get(filePath).get();
			if (drawable != null) {
				return drawable;
			}
		} 
		// Decoding runs on the caller's thread, unlike the download in loadDrawable.
		final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
		if (bitmap != null) {
			drawable = BitmapUtil.toDrawable(bitmap);
			this.drawableCache.put(filePath, new SoftReference<Drawable>(drawable));
		}
		return drawable;
	}
	
}
