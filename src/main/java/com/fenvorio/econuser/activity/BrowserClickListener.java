/*
 * Back button for BrowserActivity: it steps back through the WebView's history first and closes
 * the activity only when no earlier page remains.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class BrowserClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    BrowserClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View source) {
        if(source == activity.backButton) {
            if(activity.webView.canGoBack()) {
                activity.webView.goBack();
            } else {
                activity.finish();
            }
        }
    }
}
