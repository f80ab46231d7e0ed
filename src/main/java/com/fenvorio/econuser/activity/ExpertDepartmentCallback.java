/*
 * Passes the expert list reply, cast to DepartmentBean, straight to showDoctorList, so a null
 * reply reaches it as null.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ExpertDepartmentCallback implements ResultCallback {

	final ExpertActivity activity;

	ExpertDepartmentCallback(ExpertActivity expertActivity) {
		this.activity=expertActivity;
	}

	@Override
	public void onResult(BaseBean obj) {
		DepartmentBean result=(DepartmentBean)obj;
		activity.showDoctorList(result);
	}
}
