/*
 * Routes link taps inside BrowserActivity. Tel links open the phone dialer with the number filled
 * in, and every other URL loads in the same WebView.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * web视图客户端
 */
class BrowserWebViewClient extends WebViewClient {
    final BrowserActivity activity;

    BrowserWebViewClient(BrowserActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // The scheme check ignores case, so "TEL:" also dials. A URL without a scheme gives null,
        // which fails the test and is loaded instead.
        if("tel".equalsIgnoreCase(uri.getScheme())) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(uri);
            activity.startActivity(intent);
        } else {
            view.loadUrl(url);
        }
        // Returning true tells the WebView the load was handled here.
        return true;
    }
}
