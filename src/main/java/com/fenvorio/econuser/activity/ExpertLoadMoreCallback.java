/*
 * Ends a load-more on the expert list. The next page's reply goes to showDoctorList, and then the
 * list view's load-more indicator is cleared.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ExpertLoadMoreCallback implements ResultCallback {

	final ExpertPulldownListener owner;

	ExpertLoadMoreCallback(ExpertPulldownListener expertPulldownListener) {
		this.owner=expertPulldownListener;
	}

	@Override
	public void onResult(BaseBean obj) {
		DepartmentBean bean=(DepartmentBean)obj;
		owner.activity.showDoctorList(bean);
		owner.activity.expertListView.onLoadMoreComplete();
	}

}
