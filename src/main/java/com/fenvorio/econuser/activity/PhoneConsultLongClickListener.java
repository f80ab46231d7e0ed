/*
 * On a long press of the consult details, gives a short vibration, shows the copy menu and stores
 * the trimmed detail text in extraInfo.
 */
package com.fenvorio.econuser.activity;

import android.app.Service;
import android.os.Vibrator;
import android.view.View;

class PhoneConsultLongClickListener implements View.OnLongClickListener {
	final PhoneConsultDetailsActivity activity;

	PhoneConsultLongClickListener(PhoneConsultDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
		// The pattern starts at once and vibrates for 50 ms; a repeat index of -1 plays it only
		// once.
		long[] pattern = {0, 50};
		activity.vibrator.vibrate(pattern, -1);
		activity.copyMenuDialog.show();
		activity.extraInfo = activity.detailText.getText().toString().trim();

		// Returning false leaves the long click unconsumed.
		return false;
	}

}
