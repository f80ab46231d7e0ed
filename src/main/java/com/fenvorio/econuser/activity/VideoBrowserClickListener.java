/*
 * Handles the video browser's back button and its video image.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.task.VideoPlayCountTask;
import com.fenvorio.econuser.util.ActionHelper;

class VideoBrowserClickListener implements View.OnClickListener {
	final RecoveredVideoDetailsBrowserActivity activity;

	VideoBrowserClickListener(RecoveredVideoDetailsBrowserActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.leftButton) {
			// The result is only set once a play count has come back, so the caller gets RESULT_OK
			// with the new count in KEY_STRING. Otherwise, finishing leaves the default result.
			if (activity.resultChanged) {
				Intent intent = new Intent();
				intent.putExtra("KEY_STRING", activity.resultValue);
				activity.setResult(Activity.RESULT_OK, intent);
			}

			activity.finish();
		} else if (v == activity.videoImage) {
			if (activity.videoBean != null) {

				// The count request and the URL opening start together; the count reply arrives
				// later through VideoBrowserCallback.
				VideoPlayCountTask videoPlayCountTask = new VideoPlayCountTask(activity, activity.videoBean.getId());
				videoPlayCountTask.setListener(new VideoBrowserCallback(this));
				videoPlayCountTask.execute();
				ActionHelper.openUrl(activity, activity.videoBean.getUrl());
			}
		}
	}

}
