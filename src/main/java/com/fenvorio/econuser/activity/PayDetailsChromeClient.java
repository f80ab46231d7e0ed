/*
 * Mirrors WebView load progress on the payment details screen. The title shows a please-wait
 * string while loading and a fixed payment-details title at 100.
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenvorio.econuser.R;

class PayDetailsChromeClient extends WebChromeClient {

    final PayDetailsActivity activity;

    PayDetailsChromeClient(PayDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.titleView.setText(activity.getString(R.string.pleaseLaterStr));
        // Multiplying by 100 maps WebView's 0–100 onto setProgress's 0–10000 range, so 75 becomes
        // 7500.
        activity.setProgress(newProgress * 100);
        if (newProgress == 100) {
            activity.titleView.setText("支付详情");
        }
    }
}
