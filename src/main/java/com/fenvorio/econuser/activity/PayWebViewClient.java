/*
 * Keeps every link the payment page follows inside the same WebView by loading it there and
 * reporting the URL as handled.
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {

	final PayDetailsActivity activity;

	PayWebViewClient(PayDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 支付页面内的链接在本页面打开
		view.loadUrl(url);
		return true;
	}

}
