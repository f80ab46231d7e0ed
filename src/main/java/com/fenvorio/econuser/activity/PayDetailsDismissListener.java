/*
 * Finishes the payment details screen whenever a dialog that uses this listener is dismissed,
 * whatever caused the dismissal.
 */
package com.fenvorio.econuser.activity;

import android.content.DialogInterface;

class PayDetailsDismissListener implements DialogInterface.OnDismissListener {

    final PayDetailsActivity activity;

    PayDetailsDismissListener(PayDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }

}
