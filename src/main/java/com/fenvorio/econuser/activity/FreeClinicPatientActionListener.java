/*
 * Login callback for the free clinic flow. After a successful login it opens patient management
 * for a result, with request code 110 and KEY_IS_FORRESULT set; a failed login does nothing.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;

import com.fenvorio.econuser.callback.LoginResultListener;

class FreeClinicPatientActionListener implements LoginResultListener {

	final FreeClinicListActivity activity;

	FreeClinicPatientActionListener(FreeClinicListActivity freeClinicListActivity) {
		this.activity=freeClinicListActivity;
	}

	@Override
	public void onLoginSuccess() {
		Intent intent=new Intent(activity, PatientManageActivity.class);
		intent.putExtra("KEY_IS_FORRESULT", true);
		activity.startActivityForResult(intent, 110);
	}

	@Override
	public void onLoginFailed() {
	}

}
