/*
 * Finishes the owning BuyOrderPlusActivity when a broadcast arrives whose action equals the
 * finish-buy-order-plus action string; any other action is ignored.
 */
package com.fenvorio.econuser.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderPlusFinishReceiver extends BroadcastReceiver {
    final BuyOrderPlusActivity activity;

    OrderPlusFinishReceiver(BuyOrderPlusActivity buyOrderPlusActivity) {
        super();
        this.activity = buyOrderPlusActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYORDERPLUS".equals(intent.getAction()))
            activity.finish();
    }
}
