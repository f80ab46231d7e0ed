/*
 * Stops any vibration that the long-press handler started, whenever a dialog that uses this
 * listener is dismissed.
 */
package com.fenvorio.econuser.activity;

import android.content.DialogInterface;

class OrderPlusDismissListener implements DialogInterface.OnDismissListener {

    final OrderPlusDetailsActivity activity;

    OrderPlusDismissListener(OrderPlusDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // vibrator stays null until the first long press, which is why it is checked before
        // cancel.
        if (null != activity.vibrator) {
            activity.vibrator.cancel();
        }
    }
}
