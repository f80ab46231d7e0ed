/*
 * When the payment dialog closes, a zero orderPrice finishes the activity. Otherwise it opens
 * PayDetailsActivity with the order id and source code 3, the same extras the pay button uses.
 * OrderPlusResultCallback sets orderPrice to 0 for orders with status 1.
 */
package com.fenvorio.econuser.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OrderPlusPayDismissListener implements DialogInterface.OnDismissListener {
    final BuyOrderPlusActivity activity;

    OrderPlusPayDismissListener(BuyOrderPlusActivity buyOrderPlusActivity) {
        this.activity = buyOrderPlusActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        if (activity.orderPrice == 0.0D) {
            activity.finish();
        } else {
            Intent orderIntent = new Intent(activity, PayDetailsActivity.class);
            orderIntent.putExtra("KEY_ORDER_ID", activity.orderId);
            orderIntent.putExtra("KEY_FROM_BUY", 3);
            activity.startActivity(orderIntent);
        }
    }
}
