/*
 * Appends the service log entries of a loaded record to the activity's list and redraws it. A null
 * result or null log list changes nothing, and existing entries are kept, so repeated calls add
 * up.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ServiceLogListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ServiceLogCallback implements ResultCallback {
	final ServiceLogActivity activity;
	ServiceLogCallback(ServiceLogActivity a) {
		activity = a;
	}

	@Override
	public void onResult(BaseBean result) {
		if (result != null) {
			ServiceLogListBean logListBean = (ServiceLogListBean) result;
			if (logListBean.getLogList() != null) {
				activity.logs.addAll(logListBean.getLogList());
				activity.logAdapter.notifyDataSetChanged();
			}
		}

	}
}
