package com.galtevik;

import android.content.Intent;
import android.view.View;

import com.zxing.activity.CaptureActivity;

/**
 * Click listener for scan button - opens CaptureActivity to do the scan
 */
class ScanClickListener implements View.OnClickListener {

	final QrCodeActivity activity;

	ScanClickListener(QrCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent openCameraIntent = new Intent(activity, CaptureActivity.class);
		// onActivityResult does not check request code 0; it reacts to any RESULT_OK.
		activity.startActivityForResult(openCameraIntent, 0);
	}

}
