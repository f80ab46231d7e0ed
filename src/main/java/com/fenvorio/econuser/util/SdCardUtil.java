/*
 * Writes files under an app folder on external storage. saveBitmap stores a picture as a JPEG in a
 * subfolder given by getPicPath, writeLog appends one line to a text file, and deleteFile removes
 * one file. Both writers create their folder first, log any IOException through EconLog instead of
 * throwing it, and close their stream in finally even when writing failed.
 */
package com.fenvorio.econuser.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * SD卡上的图片缓存和日志。Pictures live under storageRoot/EconUser//pics/&lt;dir&gt;.
 */
public class SdCardUtil {

	private static final String TAG = "SdCardUtil";

	/** SD卡根目录 */
	public static String storageRoot = Environment.getExternalStorageDirectory().getPath();

	/**
	 * 图片目录，以/结尾时可直接拼接文件名
	 */
	public static String getPicPath(String dir) {
		// dir is appended as given, so for a file path it must end in /, e.g. "gallery/" plus a
		// file name gives a file inside pics/gallery.
		return storageRoot + "/EconUser/" + "/pics/" + dir;
	}

	/**
	 * 把图片以JPEG保存到图片目录dir下的name文件
	 */
	public static void saveBitmap(Bitmap bitmap, String dir, String name) {
		File folder = new File(getPicPath(dir));
		// mkdirs returns false when the folder already exists; if the folder can't be made, the
		// FileOutputStream fails with FileNotFoundException, an IOException, which gets logged.
		folder.mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(folder, name));
			// Quality 100 is the top JPEG setting; compress writes straight into out, which
			// finally closes.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			EconLog.logError(TAG, e.getMessage());
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					EconLog.logError(TAG, e.getMessage());
				}
			}
		}
	}

	/**
	 * 删除目录dir下的name文件
	 */
	public static void deleteFile(String dir, String name) {
		// Unlike saveBitmap, dir here is a full directory path and doesn't go through getPicPath;
		// delete() reports failure only through its return value, which isn't read.
		new File(dir, name).delete();
	}

	/**
	 * 把日志追加到storageRoot/EconUser/log.txt
	 */
	public static void writeLog(String message) {
		File folder = new File(storageRoot + "/EconUser/");
		folder.mkdirs();
		FileWriter writer = null;
		try {
			// true opens the file in append mode, so each call adds one line after what is already
			// there.
			writer = new FileWriter(new File(folder, "log.txt"), true);
			writer.write(message);
			writer.write("\n");
		} catch (IOException e) {
			EconLog.logError(TAG, e.getMessage());
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					EconLog.logError(TAG, e.getMessage());
				}
			}
		}
	}
}
