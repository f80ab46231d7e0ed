/*
 * Casts the task-details result to TaskDetailsBean and passes it, with the activity to fill, to
 * the static deliverTaskDetails.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TaskDetailsBean;
import com.fenvorio.econuser.callback.ResultCallback;

class TaskDetailsResultCallback implements ResultCallback {

	final TaskDetailsActivity activity;

	TaskDetailsResultCallback(TaskDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		TaskDetailsBean bean = (TaskDetailsBean) result;
		TaskDetailsActivity.deliverTaskDetails(activity, bean);
	}

}
