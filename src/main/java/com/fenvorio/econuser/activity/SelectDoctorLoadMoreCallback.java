/*
 * Passes a further page of the doctor list to the picker activity and stops its loading state.
 * isRefresh was set false before the request, so the rows are added to the list.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SelectDoctorLoadMoreCallback implements ResultCallback {
	final SelectDoctorPullListener parent;
	SelectDoctorLoadMoreCallback(SelectDoctorPullListener p) {
		parent = p;
	}

	@Override
	public void onResult(BaseBean result) {
		parent.activity.showDoctors((DepartmentBean)result);
		parent.activity.stopRefresh();
	} 
}
