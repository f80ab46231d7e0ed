/*
 * Turns the details arrow back down whenever the popup this listener watches closes, undoing the
 * up arrow set when it opened.
 */
package com.fenvorio.econuser.activity;

import android.widget.PopupWindow;

import com.fenvorio.econuser.R;

class RecoveredVideoPopupDismissListener implements PopupWindow.OnDismissListener {
	final RecoveredVideoActivity activity;

	RecoveredVideoPopupDismissListener(RecoveredVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.detailsButton.setImageResource(R.drawable.arrow_down);
	}

}
