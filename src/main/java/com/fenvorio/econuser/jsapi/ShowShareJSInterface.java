package com.fenvorio.econuser.jsapi;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.fenvorio.econuser.util.ShareHelper;

/**
 * 显示Wap页面的分享的JS接口
 * 
 */
public class ShowShareJSInterface {
	/**
	 * Fixed name that goes with this interface object.
	 */
	public static final String JSINTERFACE_NAME = "showShareJSInterface";
	
	private Activity context;

	public ShowShareJSInterface(Activity context) {
		this.context = context;
	}
	
	/**
	 * 
	 * @param title 标题
	 * @param content 内容
	 * @param url 链接地址
	 */
	@JavascriptInterface
	public void showShare(final String title, final String content, final String url) {
		// The image argument is always the same fixed address. ShareHelper.share takes the content
		// before the title.
		ShareHelper.share(context, content, title, "http://img.example", url);
	}
}
