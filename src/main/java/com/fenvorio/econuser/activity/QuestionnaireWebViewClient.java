/*
 * Reloads each requested URL in the same WebView that asked for it.
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the questionnaire's links inside its WebView.
 */
class QuestionnaireWebViewClient extends WebViewClient {

	final MyQuestionnaireDetailsActivity activity;

	QuestionnaireWebViewClient(MyQuestionnaireDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true stops the WebView from loading the URL on its own; the loadUrl call above
		// has already started that load.
		return true;
	}
}
