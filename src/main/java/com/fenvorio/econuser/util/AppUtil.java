/*
 * Offers callPhone as a direct forward to ActionHelper.callPhone, so both behave identically.
 */
package com.fenvorio.econuser.util;

import android.app.Activity;

/**
 * 应用工具方法。
 */
public class AppUtil {

	/**
	 * 拨打电话，同ActionHelper.callPhone
	 */
	public static void callPhone(Activity activity, String phoneNumber) {
		ActionHelper.callPhone(activity, phoneNumber);
	}
}
