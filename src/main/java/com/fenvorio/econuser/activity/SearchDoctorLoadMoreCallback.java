/*
 * Passes a further page of doctor search results to the activity and stops the list's loading
 * state. activity.isRefresh was set false before the request, which marks the page as an append.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SearchDoctorLoadMoreCallback implements ResultCallback {
	final SearchDoctorPullListener parent;
	SearchDoctorLoadMoreCallback(SearchDoctorPullListener p) {
		parent = p;
	}

	@Override
	public void onResult(BaseBean result) {
		parent.activity.showDoctors((DepartmentBean)result);
		parent.activity.stopRefresh();
	} 
}
