/*
 * Keeps link navigation inside the activity's WebView.
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

//播放视频WebViewClient
class VideoBrowserWebViewClient extends WebViewClient {
	final RecoveredVideoDetailsBrowserActivity activity;

	VideoBrowserWebViewClient(RecoveredVideoDetailsBrowserActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true stops the system from handing the link to
		// another app.
		view.loadUrl(url);
		return true;
	}

}
