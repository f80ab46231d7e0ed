/*
 * Closes the service log screen when its back button is tapped; other clicks are ignored.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class ServiceLogClickListener implements View.OnClickListener {
	final ServiceLogActivity activity;
	ServiceLogClickListener(ServiceLogActivity a) {
		activity = a;
	} 
	
	@Override
	public void onClick(View v) {
		if(v == activity.backButton) {
			activity.finish();
		} 
	}	
}
