/*
 * Handles the video screen's back button and the arrow that toggles the video type popup.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.R;

class RecoveredVideoClickListener implements View.OnClickListener {
	final RecoveredVideoActivity activity;

	RecoveredVideoClickListener(RecoveredVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.leftButton) {
			activity.finish();
			return;
		} else if (v == activity.detailsButton) {
			// A tap while the popup is showing only closes it. Otherwise the arrow flips up, the
			// grid highlights the current page index, and the popup drops 2 px below the
			// indicator.
			if (activity.typePopup.isShowing()) {
				activity.typePopup.dismiss();
			} else {
				activity.detailsButton.setImageResource(R.drawable.arrow_up);
				activity.gridAdapter.setSelectedPosition(RecoveredVideoActivity.selectedIndex);
				activity.typePopup.showAsDropDown(activity.indicator, 0, 2);
			}
		}
	}

}
