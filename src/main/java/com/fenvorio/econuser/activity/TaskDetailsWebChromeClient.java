/*
 * Shows a waiting title on every progress step while the page loads, and switches back to the task
 * details title once progress reaches 100.
 */
package com.fenvorio.econuser.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenvorio.econuser.R;

class TaskDetailsWebChromeClient extends WebChromeClient {

	final TaskDetailsActivity activity;

	TaskDetailsWebChromeClient(TaskDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.titleText.setText(activity.getString(R.string.pleaseLaterStr));
		// Activity progress runs from 0 to 10000, so WebView's 0 to 100 is multiplied by 100, and
		// 42 becomes 4200.
		activity.setProgress(newProgress * 100);
		if (newProgress == 100) {
			activity
					.titleText.setText(activity.getString(R.string.taskDetailsStr));
		}
	}

}
