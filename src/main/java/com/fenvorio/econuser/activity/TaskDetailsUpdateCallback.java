/*
 * On a non-null TaskUpdateBean, shows the server's content message as a long toast and then
 * refreshes the complete button from the embedded task details. A null result does nothing.
 */
package com.fenvorio.econuser.activity;

import android.widget.Toast;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.TaskUpdateBean;
import com.fenvorio.econuser.callback.ResultCallback;

class TaskDetailsUpdateCallback implements ResultCallback {

	final TaskDetailsClickListener parent;

	TaskDetailsUpdateCallback(TaskDetailsClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(BaseBean result) {
		TaskUpdateBean bean = (TaskUpdateBean) result;
		if (bean != null) {
			parent.activity.showToast(parent.activity, bean.getContent(),
					Toast.LENGTH_LONG);
			parent.activity.updateCompleteButton(bean.getTaskDetailsBean());
		}
	}

}
