/*
 * Mirrors WebView load progress on the news screen. The title shows a please-wait string while
 * loading and the news string once progress reaches 100.
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenvorio.econuser.R;

class NewsWebChromeClient extends WebChromeClient {

    final NewsInfoDetailsBrowserActivity activity;

    NewsWebChromeClient(NewsInfoDetailsBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        activity.titleBarTitle.setText(activity.getString(R.string.pleaseLaterStr));
        // WebView reports 0–100 and Activity.setProgress takes 0–10000, so a progress of 42
        // becomes 4200.
        activity.setProgress(progress * 100);
        if (progress == 100) {
            activity.titleBarTitle.setText(activity.getString(R.string.newsStr));
        }
    }
}
