/*
 * Receives the results of a search started from the search button and shows them like a refresh,
 * because the click listener set isRefresh true and pageIndex to 0.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SearchDoctorSearchCallback implements ResultCallback {
	final SearchDoctorClickListener parent;
	SearchDoctorSearchCallback(SearchDoctorClickListener p) {
		parent = p;
	}

	@Override
	public void onResult(BaseBean result) {
		parent.activity.showDoctors((DepartmentBean)result);
		parent.activity.stopRefresh();
	} 
}
