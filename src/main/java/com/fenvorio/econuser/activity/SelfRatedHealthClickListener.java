/*
 * The back arrow closes the screen. The right title-bar button toggles the type popup, which opens
 * anchored to the title bar at the top right, 20 px in from the edge and popupYOffset down.
 */
package com.fenvorio.econuser.activity;

import android.view.Gravity;
import android.view.View;

class SelfRatedHealthClickListener implements View.OnClickListener {

	final SelfRatedHealthActivity activity;

	SelfRatedHealthClickListener(SelfRatedHealthActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if(v == activity.leftButton) {
			activity.finish();
		} else if(v == activity.rightButton) {
			if(activity.popupWindow.isShowing()) {
				activity.popupWindow.dismiss();
			}else {
				activity.popupWindow.showAtLocation(activity.titleBar, Gravity.TOP|Gravity.RIGHT, 20, activity.popupYOffset);  
			}
		} 
	}	
}
