/*
 * Closes the expert screen when its back image is clicked; clicks on any other view are ignored.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ExpertBackClickListener implements OnClickListener {

	final ExpertActivity activity;

	ExpertBackClickListener(ExpertActivity expertActivity) {
		this.activity=expertActivity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.backImage) {
			activity.finish();
		}
	}

}
