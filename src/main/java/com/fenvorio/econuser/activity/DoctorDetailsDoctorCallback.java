/*
 * Casts the fetched result to DoctorBean and passes it to the details screen's bindDoctor. A null
 * result is passed on as null.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DoctorDetailsDoctorCallback implements ResultCallback {

	final DoctorDetailsActivity activity;
	DoctorDetailsDoctorCallback(DoctorDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		DoctorBean doctor = (DoctorBean) result;
		activity.bindDoctor(doctor);
	}

}
