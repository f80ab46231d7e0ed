/*
 * Finishes ShowTextViewActivity when the click came from its backButton and ignores clicks from
 * any other view.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class ShowTextViewBackListener implements View.OnClickListener {

	final ShowTextViewActivity activity;

	ShowTextViewBackListener(ShowTextViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.backButton) {
			activity.finish();
		}
	}

}
