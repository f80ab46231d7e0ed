/*
 * Casts the patient list reply to PatientListResultBean and hands it to updatePatients unchecked,
 * so a null reply arrives there as null.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PatientListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class FreeClinicPatientResultCallback implements ResultCallback {

	final FreeClinicListActivity activity;

	FreeClinicPatientResultCallback(FreeClinicListActivity freeClinicListActivity) {
		this.activity=freeClinicListActivity;
	}

	@Override
	public void onResult(BaseBean obj) {
		PatientListResultBean result=(PatientListResultBean)obj;
		activity.updatePatients(result);
	}

}
