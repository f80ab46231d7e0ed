/*
 * Passes a reloaded first page of the doctor list to the picker activity and stops its refresh
 * indicator. isRefresh was set true beforehand.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SelectDoctorRefreshCallback implements ResultCallback {
	final SelectDoctorPullListener parent;
	SelectDoctorRefreshCallback(SelectDoctorPullListener p) {
		parent = p;
	}


	@Override
	public void onResult(BaseBean result) {
		parent.activity.showDoctors((DepartmentBean)result);
		parent.activity.stopRefresh();
	} 
}
