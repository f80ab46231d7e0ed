/*
 * On a long press of the order description, gives a short vibration, opens the copy menu and
 * records the trimmed description as the text to copy.
 */
package com.fenvorio.econuser.activity;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

class OrderPlusLongClickListener implements View.OnLongClickListener {

    final OrderPlusDetailsActivity activity;

    OrderPlusLongClickListener(OrderPlusDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 0 ms and then vibrates for 50 ms, and repeat index -1 plays it once.
        activity.vibrator.vibrate(new long[]{0, 50}, -1);
        activity.copyMenuDialog.show();
        activity.copyText = activity.detailDescText.getText().toString().trim();
        // Returning false leaves the event unconsumed, so a click listener on the same view can
        // also fire.
        return false;
    }
}
