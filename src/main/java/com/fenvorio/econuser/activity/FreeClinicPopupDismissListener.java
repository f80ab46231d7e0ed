/*
 * Runs when the free clinic filter popup closes. It loads the expand_down drawable and sets its
 * bounds to the drawable's minimum width and height.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow.OnDismissListener;

import com.fenvorio.econuser.R;

class FreeClinicPopupDismissListener implements OnDismissListener {

	final FreeClinicListActivity activity;

	FreeClinicPopupDismissListener(FreeClinicListActivity freeClinicListActivity) {
		this.activity=freeClinicListActivity;
	}

	@Override
	public void onDismiss() {
		Drawable navIcon = activity.getResources().getDrawable(R.drawable.expand_down);
		navIcon.setBounds(0, 0, navIcon.getMinimumWidth(), navIcon.getMinimumHeight());
	}

}
