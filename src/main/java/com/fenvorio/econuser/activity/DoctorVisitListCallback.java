/*
 * Casts the fetched result to VisitListBean and passes it to the visit screen's showVisitList. A
 * null result is passed on unchanged.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.VisitListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DoctorVisitListCallback implements ResultCallback {

	final DoctorVisitActivity activity;
	DoctorVisitListCallback(DoctorVisitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		activity.showVisitList((VisitListBean)result);
	}

}
