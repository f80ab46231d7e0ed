/*
 * When the pay dialog closes, a zero phonePrice finishes the screen. Otherwise PayDetailsActivity
 * opens with the order id and source 2, the same extras the pay button sends. The order callback
 * sets phonePrice to 0 when the order status is "1".
 */
package com.fenvorio.econuser.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 支付框关闭的回调的实现
 */
class BuyPhoneConsultPayDismissListener implements DialogInterface.OnDismissListener {

    private final BuyPhoneConsultActivity activity;

    BuyPhoneConsultPayDismissListener(BuyPhoneConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (Double.valueOf(activity.phonePrice) == 0) {//电话咨询费用为0，直接关闭
            activity.finish();
        } else {// 跳转到支付详情页面
            Intent payIntent = new Intent();
            payIntent.putExtra("KEY_ORDER_ID", activity.orderId);
            payIntent.putExtra("KEY_FROM_BUY", 2);
            payIntent.setClass(activity, PayDetailsActivity.class);
            activity.startActivity(payIntent);
        }
    }

}
