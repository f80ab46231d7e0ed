/*
 * Finishes BuyPhoneConsultActivity when a broadcast with the fixed finish action arrives, and
 * ignores intents with any other action.
 */
package com.fenvorio.econuser.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到关闭广播时关闭该页面
 */
class BuyPhoneConsultFinishReceiver extends BroadcastReceiver {

    private final BuyPhoneConsultActivity activity;

    BuyPhoneConsultFinishReceiver(BuyPhoneConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared as a literal string, so the sender must use exactly this text.
        if ("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYPHONECONSULT"
                .equals(intent.getAction())) {
            activity.finish();
        }
    }

}
