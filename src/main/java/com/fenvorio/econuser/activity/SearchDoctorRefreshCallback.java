/*
 * Passes a reloaded first page of doctor search results to the activity and stops the list's
 * refresh indicator. activity.isRefresh was set true before the request.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SearchDoctorRefreshCallback implements ResultCallback {
	final SearchDoctorPullListener parent;
	SearchDoctorRefreshCallback(SearchDoctorPullListener p) {
		parent = p;
	} 

	@Override
	public void onResult(BaseBean result) {
		parent.activity.showDoctors((DepartmentBean)result);
		parent.activity.stopRefresh();
	}	
}
