/*
 * Converts dp to pixels with the display density and reads the platform status-bar height
 * resource.
 */
package com.fenvorio.econuser.util;

import android.content.Context;

/**
 * 屏幕尺寸换算。
 */
public class DisplayUtil {

	/**
	 * dp转为像素，四舍五入
	 */
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 then truncating rounds positive values: 10 dp at density 2.75 gives 27.5 +
		// 0.5 = 28 px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 同dipToPx
	 */
	public static int dp2px(Context context, float dp) {
		return dipToPx(context, dp);
	}

	/**
	 * 状态栏高度（像素），取不到时为0
	 */
	public static int getStatusBarHeight(Context context) {
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
	}
}
