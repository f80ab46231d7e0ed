/*
 * Handles taps on the task details screen. Back finishes, and the video image plays videoUrl.
 * History opens TaskLogActivity with the current task, and complete sends UpdateRecoveryStateTask
 * for the task id with a progress dialog.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.task.UpdateRecoveryStateTask;
import com.fenvorio.econuser.util.ActionHelper;

class TaskDetailsClickListener implements View.OnClickListener {

	final TaskDetailsActivity activity;

	TaskDetailsClickListener(TaskDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.backButton) {
			activity.finish();
		} else if (v == activity.videoImage) {
			ActionHelper.playVideo(activity, activity.videoUrl);
		} else if (v == activity.historyButton) {
			Intent intent = new Intent(activity, TaskLogActivity.class);
			intent.putExtra("KEY_PLAN_TASK", activity.task);
			activity.startActivity(intent);
		} else if (v == activity.completeButton) {
			UpdateRecoveryStateTask task = new UpdateRecoveryStateTask(
					activity.task.getId(), activity);
			task.setShowDialog(true);
			// The callback reaches the activity through this listener's activity field to toast
			// the reply and refresh the complete button.
			task.setListener(new TaskDetailsUpdateCallback(this));
			task.execute();
		}
	}

}
