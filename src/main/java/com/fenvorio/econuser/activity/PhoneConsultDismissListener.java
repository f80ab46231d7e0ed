/*
 * Stops the vibration started by a long press when the dialog this listener is attached to closes.
 */
package com.fenvorio.econuser.activity;

import android.content.DialogInterface;

class PhoneConsultDismissListener implements DialogInterface.OnDismissListener {
	final PhoneConsultDetailsActivity activity;

	PhoneConsultDismissListener(PhoneConsultDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// vibrator is only assigned during a long press, so it can still be null here.
		if (activity.vibrator != null) {
			activity.vibrator.cancel();
		}
	}

}
