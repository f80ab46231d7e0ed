package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ServiceLogListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ServiceLogRefreshCallback implements ResultCallback {
	final ServiceLogPullListener parent;
	
	ServiceLogRefreshCallback(ServiceLogPullListener p) {
		parent = p;
	}

	@Override
	public void onResult(BaseBean result) {
		parent.activity.logListView.stopRefresh();
		if (result != null) {
			ServiceLogListBean logListBean = (ServiceLogListBean) result;
			// Only a non-empty log list replaces the current entries. An empty or null result
			// keeps the old entries.
			if (logListBean.getLogList() != null && logListBean.getLogList().size() > 0) {
				parent.activity.logs.clear();
				parent.activity.logs.addAll(logListBean.getLogList());
				parent.activity.logAdapter.notifyDataSetChanged();
			}
		}
	}
}
