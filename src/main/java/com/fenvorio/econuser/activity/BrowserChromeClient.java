/*
 * Shows page-load progress for BrowserActivity. While loading, the title reads a please-wait
 * string, and once progress reaches 100 the page title is put back.
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenvorio.econuser.R;

/**
 * web视图过程监听
 */
class BrowserChromeClient extends WebChromeClient {
    final BrowserActivity activity;

    BrowserChromeClient(BrowserActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.titleView.setText(activity.getString(R.string.pleaseLaterStr));
        // The WebView reports 0 to 100 while the activity progress bar runs 0 to 10000, so 50
        // becomes 5000.
        activity.setProgress(newProgress * 100);
        if(newProgress == 100){
            activity.titleView.setText(activity.title);
        }
    }
}
