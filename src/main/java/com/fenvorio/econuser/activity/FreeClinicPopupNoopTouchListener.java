/*
 * Touch listener that returns false for every event, so no touch is consumed here and each one
 * goes on to the view's normal handling.
 */
package com.fenvorio.econuser.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class FreeClinicPopupNoopTouchListener implements OnTouchListener {

	final FreeClinicListActivity activity;

	FreeClinicPopupNoopTouchListener(FreeClinicListActivity freeClinicListActivity) {
		this.activity=freeClinicListActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
