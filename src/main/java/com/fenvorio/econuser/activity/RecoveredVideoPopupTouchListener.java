/*
 * Closes the type popup when a touch is released below the grid's bottom edge.
 */
package com.fenvorio.econuser.activity;

import android.view.MotionEvent;
import android.view.View;

class RecoveredVideoPopupTouchListener implements View.OnTouchListener {
	final RecoveredVideoActivity activity;

	RecoveredVideoPopupTouchListener(RecoveredVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = activity.typeGrid.getBottom();
		int y = (int) event.getY();
		// With the grid's bottom at 400, a release at y 450 dismisses the popup while one at 300
		// does not; returning true consumes every event.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y > height) {
				activity.typePopup.dismiss();
			}
		}
		return true;
	}

}
