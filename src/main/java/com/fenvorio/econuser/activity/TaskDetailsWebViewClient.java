/*
 * Keeps link navigation inside this WebView by loading each requested URL in it and returning
 * true, so no other app is launched.
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TaskDetailsWebViewClient extends WebViewClient {

	final TaskDetailsActivity activity;

	TaskDetailsWebViewClient(TaskDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
