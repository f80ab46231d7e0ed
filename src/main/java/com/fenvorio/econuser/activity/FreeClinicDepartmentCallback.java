/*
 * Feeds a doctor list reply into the free clinic screen: updateDoctors takes the DepartmentBean
 * first, and then refreshDoctors redraws the list.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class FreeClinicDepartmentCallback implements ResultCallback {

	final FreeClinicListActivity activity;

	FreeClinicDepartmentCallback(FreeClinicListActivity freeClinicListActivity) {
		this.activity=freeClinicListActivity;
	}

	@Override
	public void onResult(BaseBean obj) {
		activity.updateDoctors((DepartmentBean)obj);
		activity.refreshDoctors();
	}

}
