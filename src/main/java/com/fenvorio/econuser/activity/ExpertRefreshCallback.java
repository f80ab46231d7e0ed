/*
 * Ends a pull-to-refresh on the expert list. The page-0 reply goes to showDoctorList, and then the
 * list view's refresh indicator is cleared.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ExpertRefreshCallback implements ResultCallback {

	final ExpertPulldownListener owner;

	ExpertRefreshCallback(ExpertPulldownListener expertPulldownListener) {
		this.owner=expertPulldownListener;
	}

	@Override
	public void onResult(BaseBean obj) {
		DepartmentBean bean=(DepartmentBean)obj;
		owner.activity.showDoctorList(bean);
		owner.activity.expertListView.onRefreshComplete();
	}

}
