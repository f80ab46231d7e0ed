package com.fenvorio.econuser.jsapi;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.fenvorio.econuser.util.DialogFactory;

/**
 * 显示奖励币相关信息的JS接口
 * 
 */
public class ShowTTBDialogJSInterface {
	/**
	 * Fixed name that goes with this interface object.
	 */
	public static final String JSINTERFACE_NAME = "showTTBDialogJSInterface";
	
	private Activity context;

	public ShowTTBDialogJSInterface(Activity context) {
		this.context = context;
	}
	
	/**
	 * @param addTTB 赠送的币数
	 * @param userTTB 账户币总数
	 */
	@JavascriptInterface
	public void showTTBDialog(final String addTTB, final String userTTB) {
		// The dialog title is fixed. Both amounts are passed on as strings without being parsed.
		// The page calls in on a WebView thread; the dialog is shown on the main thread.
		context.runOnUiThread(new Runnable() {
			public void run() {
				DialogFactory.createRewardDialog(context, "健康自评成功", addTTB, userTTB).show();
			}
		});
	}
}
