/*
 * Launches other apps by building a view or call Intent from a string and starting it from the
 * given Activity. The video and PDF variants add a MIME type, so only matching handlers are
 * offered.
 */
package com.fenvorio.econuser.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 打电话、打开网页、播放视频、打开PDF。
 */
public class ActionHelper {

	/**
	 * 拨打电话
	 */
	public static void callPhone(Activity activity, String phoneNumber) {
		// ACTION_CALL places the call at once and needs the CALL_PHONE permission. startActivity
		// throws if no app handles the intent.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
		activity.startActivity(intent);
	}

	/**
	 * 用浏览器打开网址
	 */
	public static void openUrl(Activity activity, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}

	/**
	 * 用视频播放器播放
	 */
	public static void playVideo(Activity activity, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), "video/*");
		activity.startActivity(intent);
	}

	/**
	 * 用PDF阅读器打开
	 */
	public static void openPdf(Activity activity, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), "application/pdf");
		activity.startActivity(intent);
	}
}
