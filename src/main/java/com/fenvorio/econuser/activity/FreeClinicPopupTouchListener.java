/*
 * Closes the filter popup when a touch is released below touchLayout, and consumes every touch it
 * receives.
 */
package com.fenvorio.econuser.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class FreeClinicPopupTouchListener implements OnTouchListener {

	final FreeClinicListActivity activity;

	FreeClinicPopupTouchListener(FreeClinicListActivity freeClinicListActivity) {
		this.activity=freeClinicListActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height=activity.touchLayout.getBottom();
		int y=(int)event.getY();
		if (event.getAction()==MotionEvent.ACTION_UP) {
			// The event's y is compared with touchLayout's bottom edge, e.g. with a bottom of 400
			// a release at 520 dismisses the popup and a release at 300 keeps it open.
			if (y>height) {
				activity.filterPopup.dismiss();
			}
		}
		return true;
	}

}
