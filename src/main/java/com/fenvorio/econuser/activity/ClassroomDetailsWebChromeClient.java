/*
 * Shows a waiting title while the page loads, forwards progress to the activity, and restores the
 * classroom title at 100.
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenvorio.econuser.R;

/**
 * WebView属性的辅助类
 */
class ClassroomDetailsWebChromeClient extends WebChromeClient {
    private final ClassroomDetailsActivity activity;

    ClassroomDetailsWebChromeClient(ClassroomDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {

        activity.titleText.setText("请稍候...");

        // WebView progress runs from 0 to 100, while Activity.setProgress takes 0 to 10000, so 50
        // becomes 5000.
        activity. setProgress(progress * 100);

        if (progress == 100) {
            activity.titleText.setText(activity.getString(R.string.recoveryClassroomStr));
        }

    }

}
