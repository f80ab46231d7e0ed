/*
 * Closes SetActivity when its back button is tapped; clicks on other views do nothing.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class SetClickListener implements View.OnClickListener {
	final SetActivity activity;
	
	SetClickListener(SetActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		if (v == activity.backButton) {
			activity.finish();
		} 
	}
}
