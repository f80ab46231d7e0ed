/*
 * Shows page load progress in the video browser. The title reads a waiting string until the load
 * reaches 100, then reads "康复视频".
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenvorio.econuser.R;

class VideoBrowserChromeClient extends WebChromeClient {
	final RecoveredVideoDetailsBrowserActivity activity;

	VideoBrowserChromeClient(RecoveredVideoDetailsBrowserActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.titleText.setText(activity.getString(R.string.pleaseLaterStr));
		// Activity progress runs from 0 to 10000, so 45 percent becomes 4500.
		activity.setProgress(newProgress * 100);

		if (newProgress == 100) {
			activity.titleText.setText("康复视频");
		}
	}

}
