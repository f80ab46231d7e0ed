/*
 * Loads every clicked link inside the same WebView, and returns true so no other app is asked to
 * open it.
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 辅助类，在WebView中打开点击的链接
 */
class ClassroomDetailsWebViewClient extends WebViewClient {
    private final ClassroomDetailsActivity activity;

    ClassroomDetailsWebViewClient(ClassroomDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);

        return true;
    }

}
