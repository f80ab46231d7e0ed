/*
 * Shows WebView load progress for MyQuestionnaireDetailsActivity in its window progress bar and
 * title.
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenvorio.econuser.R;

class MyQuestionnaireDetailsChromeClient extends WebChromeClient {
    final MyQuestionnaireDetailsActivity activity;
    
    MyQuestionnaireDetailsChromeClient(MyQuestionnaireDetailsActivity myQuestionnaireDetailsActivity){
        this.activity = myQuestionnaireDetailsActivity;
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        //显示加载进度条
        activity.titleView.setText(activity.getString(R.string.pleaseLaterStr));
        // WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 45 becomes
        // 4500; the title shows the wait text on each update until progress reaches 100.
        activity.setProgress(newProgress * 100);
        if (newProgress == 100) {
            activity.titleView.setText("我的问卷");
        }
    }
}
