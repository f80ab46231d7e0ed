/*
 * Closes the Self_Rated_Health screen it was built with when the clicked view is tapped, and does
 * nothing else.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final Self_Rated_Health activity;

	BackClickListener(Self_Rated_Health a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
