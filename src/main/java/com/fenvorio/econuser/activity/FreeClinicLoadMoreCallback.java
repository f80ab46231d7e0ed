/*
 * Applies a load-more reply for the free clinic doctors by passing the DepartmentBean to
 * updateDoctors and then calling refreshDoctors.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class FreeClinicLoadMoreCallback implements ResultCallback {

	final FreeClinicPulldownListener owner;

	FreeClinicLoadMoreCallback(FreeClinicPulldownListener freeClinicPulldownListener) {
		this.owner=freeClinicPulldownListener;
	}

	@Override
	public void onResult(BaseBean obj) {
		owner.activity.updateDoctors((DepartmentBean)obj);
		owner.activity.refreshDoctors();
	}

}
