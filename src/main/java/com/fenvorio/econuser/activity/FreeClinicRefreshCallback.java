/*
 * Applies a pull-to-refresh reply for the free clinic doctors: the DepartmentBean goes to
 * updateDoctors, and then refreshDoctors redraws the list.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class FreeClinicRefreshCallback implements ResultCallback {

	final FreeClinicPulldownListener owner;

	FreeClinicRefreshCallback(FreeClinicPulldownListener freeClinicPulldownListener) {
		this.owner=freeClinicPulldownListener;
	}

	@Override
	public void onResult(BaseBean obj) {
		owner.activity.updateDoctors((DepartmentBean)obj);
		owner.activity.refreshDoctors();
	}

}
