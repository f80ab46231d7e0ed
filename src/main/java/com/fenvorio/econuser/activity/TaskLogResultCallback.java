/*
 * Casts the task-log result to TaskLogListBean and passes it to TaskLogActivity.showLogs, which
 * displays the log entries.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TaskLogListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class TaskLogResultCallback implements ResultCallback {

	final TaskLogActivity activity;

	TaskLogResultCallback(TaskLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		TaskLogListBean bean = (TaskLogListBean) result;
		activity.showLogs(bean);
	}

}
