/*
 * Closes the payment details screen when its left button is clicked, and clicks on any other view
 * do nothing.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class PayDetailsClickListener implements View.OnClickListener {

    final PayDetailsActivity activity;

    PayDetailsClickListener(PayDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.leftButton) {
            activity.finish();
        }
    }
}
