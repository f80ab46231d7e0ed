/*
 * Finishes SignActivity each time the dialog this listener is attached to is dismissed.
 */
package com.fenvorio.econuser.activity;

import android.content.DialogInterface;

class SignDismissListener implements DialogInterface.OnDismissListener {

	final SignActivity activity;

	SignDismissListener(SignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.finish();
	}

}
