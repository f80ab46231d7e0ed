/*
 * Closes the category popup when the finger is lifted below the bottom edge of the title grid,
 * treating that area as outside the popup.
 */
package com.fenvorio.econuser.activity;

import android.view.MotionEvent;
import android.view.View;

class HealthSelfRatedTouchListener implements View.OnTouchListener {
    final HealthSelfRatedActivity activity;

    HealthSelfRatedTouchListener(HealthSelfRatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = activity.titleGridView.getBottom();
        int y = (int) event.getY();
        // Action 1 is MotionEvent.ACTION_UP. Down and move events only reach the return statement.
        if (event.getAction() == 1) {
            if (y > height) {
                activity.popupWindow.dismiss();
            }
        }
        // Returning true consumes every touch, including ones inside the grid area.
        return true;
    }
}
