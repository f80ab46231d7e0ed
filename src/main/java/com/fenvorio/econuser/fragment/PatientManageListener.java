/*
 * HealthFileClickListener registers this for a login started from the add-course text. On success
 * it opens the patient picker in result mode, so the chosen patient reaches HealthFileFragment
 * under REQUEST_PATIENT_SELECT; a failed login does nothing.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;

import com.fenvorio.econuser.activity.PatientManageActivity;
import com.fenvorio.econuser.callback.LoginResultListener;

class PatientManageListener implements LoginResultListener{
	
	final HealthFileFragment fragment;
	
	PatientManageListener(HealthFileFragment f){
		fragment = f;
	}

	@Override
	public void onLoginSuccess() {
		Intent intent = new Intent(fragment.getActivity(), PatientManageActivity.class);
		intent.putExtra("KEY_IS_FORRESULT", true);
		fragment.startActivityForResult(intent , HealthFileFragment.REQUEST_PATIENT_SELECT);
	}

	@Override
	public void onLoginFailed() {
		
	}


}
