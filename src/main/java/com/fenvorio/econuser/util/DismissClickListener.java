/*
 * Click listener that dismisses the dialog it was built with; the reward dialog's close icon uses
 * it.
 */
package com.fenvorio.econuser.util;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	private final Dialog dialog;

	DismissClickListener(Dialog rewardDialog) {
		this.dialog = rewardDialog;
	}

	@Override
	public void onClick(View arg0) {
		this.dialog.dismiss();
	}
}
