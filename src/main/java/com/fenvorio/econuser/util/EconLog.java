/*
 * Writes debug and error messages to the Android log, but only when the application instance
 * reports a test environment; an empty debug message is logged as an empty string.
 */
package com.fenvorio.econuser.util;

import android.text.TextUtils;
import android.util.Log;

import com.fenvorio.econuser.EconApplication;

/**
 * 日志处理
 * 
 * 
 */
public class EconLog {

	/**
	 * 输出调试日志
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void logDebug(String tag, String msg) {

		if (TextUtils.isEmpty(msg))

		{

			msg = "";

		}

		if (EconApplication.getInstance().isTestEnvironment())

		{

			Log.d(tag, msg);

		}

	}

	/**
	 * 输出错误日志
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void logError(String tag, String msg) {

		// Unlike logDebug, msg is passed on unchanged, with no empty-string substitution.
		if (EconApplication.getInstance().isTestEnvironment()) {

			Log.e(tag, msg);

		}

	}

}
