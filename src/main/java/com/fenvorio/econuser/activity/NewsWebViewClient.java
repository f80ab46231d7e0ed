/*
 * Keeps link navigation inside the news WebView by loading each requested URL in that same view.
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsWebViewClient extends WebViewClient {

    final NewsInfoDetailsBrowserActivity activity;

    NewsWebViewClient(NewsInfoDetailsBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView the load was handled here, so no other app is asked to open
        // the link.
        return true;
    }
}
