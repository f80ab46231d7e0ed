/*
 * Handles clicks in the self-rated health screen. The left title button closes the activity, and
 * the details button toggles the category popup anchored below the page indicator.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.R;

class HealthSelfRatedClickListener implements View.OnClickListener {
    final HealthSelfRatedActivity activity;

    HealthSelfRatedClickListener(HealthSelfRatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.titleBarLeft) {
            activity.finish();
        } else if (v == activity.detailsButton) {
            // Tapping the button again while the popup is visible closes it.
            // HealthSelfRatedDismissListener then restores the down arrow.
            if (activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
            } else {
                activity.detailsButton.setImageResource(R.drawable.arrow_up);
                // Copies the static selectedPosition, which is kept current by the page listener,
                // into the popup's adapter before showing, so the highlighted category matches the
                // visible page.
                activity.typeAdapter.setSelectedPosition(HealthSelfRatedActivity.selectedPosition);
                activity.popupWindow.showAsDropDown(activity.indicator, 0, 2);
            }
        }
    }
}
