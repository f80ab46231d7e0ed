/*
 * Receives the doctor list fetched after a time filter is picked. It passes the list to
 * updateDoctors and then calls refreshDoctors, the same two steps that refresh and load-more use.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class FreeClinicFilterResultCallback implements ResultCallback {

	final FreeClinicTimeFilterItemClickListener owner;

	FreeClinicFilterResultCallback(FreeClinicTimeFilterItemClickListener freeClinicTimeFilterItemClickListener) {
		this.owner=freeClinicTimeFilterItemClickListener;
	}

	@Override
	public void onResult(BaseBean obj) {
		owner.activity.updateDoctors((DepartmentBean)obj);
		owner.activity.refreshDoctors();
	}

}
