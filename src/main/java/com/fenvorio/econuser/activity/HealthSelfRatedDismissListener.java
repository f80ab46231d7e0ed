/*
 * Restores the down arrow on the details button every time the category popup closes, whichever
 * listener dismissed it, undoing the up arrow set when it opened.
 */
package com.fenvorio.econuser.activity;

import android.widget.PopupWindow;

import com.fenvorio.econuser.R;

class HealthSelfRatedDismissListener implements PopupWindow.OnDismissListener {
    final HealthSelfRatedActivity activity;

    HealthSelfRatedDismissListener(HealthSelfRatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.detailsButton.setImageResource(R.drawable.arrow_down);
    }
}
