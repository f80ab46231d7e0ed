/*
 * Dispatches clicks on the buy-order-plus screen by view identity: finishing, showing or
 * dismissing the date dialog, paying, and opening the help page. Paying takes two steps and
 * depends on activity.orderId. The first tap submits the order, and once a result callback has set
 * orderId, later taps check the points and open the payment screen.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

class BuyOrderPlusClickListener implements View.OnClickListener {
    final BuyOrderPlusActivity activity;

    BuyOrderPlusClickListener(BuyOrderPlusActivity buyOrderPlusActivity) {
        this.activity = buyOrderPlusActivity;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.titleBarLeft) {
            activity.finish();
        } else if (view == activity.serviceTimeLayout) {
            // The dialog may not exist yet, so both dialog branches check it for null first.
            if (activity.dateDialog != null)
                activity.dateDialog.show();
        } else if (view == activity.doneButton) {
            if (activity.dateDialog != null && activity.dateDialog.isShowing())
                activity.dateDialog.dismiss();
        } else if (view == activity.zfbPayButton) {
            if (android.text.TextUtils.isEmpty(activity.orderId)) {
                activity.submitOrder();
            } else if (activity.ttbAmount > activity.integralSum) {
                activity.showToast(activity, "\u53ef\u7528\u55f5\u55f5\u5e01\u4e0d\u8db3\uff0c\u65e0\u6cd5\u652f\u4ed8!", 1);
            } else {
                Intent orderIntent = new Intent(activity, PayDetailsActivity.class);
                orderIntent.putExtra("KEY_ORDER_ID", activity.orderId);
                orderIntent.putExtra("KEY_FROM_BUY", 3);
                activity.startActivity(orderIntent);
            }
        } else if (view == activity.titleBarRight) {
            Intent helpIntent = new Intent(activity, BrowserActivity.class);
            helpIntent.putExtra("KEY_FROM_SOURCE", "ORDERPLUS_HELP");
            helpIntent.putExtra("KEY_URL", "/help/help_plus.html");
            activity.startActivity(helpIntent);
        }
    }
}
