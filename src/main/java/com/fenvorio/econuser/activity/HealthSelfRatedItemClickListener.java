/*
 * Handles a category pick in the popup. It moves the page indicator to the tapped position and
 * closes the popup.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

class HealthSelfRatedItemClickListener implements AdapterView.OnItemClickListener {
    final HealthSelfRatedActivity activity;

    HealthSelfRatedItemClickListener(HealthSelfRatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Moving the indicator changes pages, which in turn updates the static selectedPosition
        // through the page listener.
        activity.indicator.setCurrentItem(position);
        activity.popupWindow.dismiss();
    }
}
