/*
 * Sends the user to the right patient screen once the patient list loads, then caches the list on
 * the activity and in EconApplication.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.PatientListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

import java.util.List;

class FreeClinicPatientListCallback implements ResultCallback {

	final FreeClinicListActivity activity;

	FreeClinicPatientListCallback(FreeClinicListActivity freeClinicListActivity) {
		this.activity=freeClinicListActivity;
	}

	@Override
	public void onResult(BaseBean obj) {
		// A null reply or a null patient list leaves everything unchanged.
		if (obj!=null) {
			PatientListResultBean result=(PatientListResultBean)obj;
			List<PatientBean> patientList=result.getPatientList();
			if (patientList!=null) {
				// No patients opens the add screen (request 103); one or more opens patient
				// management for a result (request 110).
				if (patientList.size()==0) {
					Intent intent=new Intent(activity,PatientAddActivity.class);
					activity.startActivityForResult(intent, 103);
				} else if (patientList.size()>0) {
					Intent intent=new Intent(activity, PatientManageActivity.class);
					intent.putExtra("KEY_IS_FORRESULT", true);
					activity.startActivityForResult(intent, 110);
				}
				// The activity's list is cleared and refilled in place rather than replaced, and
				// that same list object is shared with EconApplication.
				activity.patients.clear();
				activity.patients.addAll(patientList);
				EconApplication.getInstance().setPatientList(activity.patients);
			}
		}
	}

}
