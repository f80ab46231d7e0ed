package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.parser.LoginLogic;

/**
 * Selects a tapped doctor, then goes to login while EconApplication.loggedIn is false, with
 * filterListener as the callback, or straight to patient selection when it is true.
 */
class FreeClinicDoctorItemClickListener implements OnItemClickListener {

	final FreeClinicListActivity activity;

	FreeClinicDoctorItemClickListener(FreeClinicListActivity freeClinicListActivity) {
		this.activity=freeClinicListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Position 0 is ignored; position 2 picks doctors index 1, whose id becomes selectedName
		// and the app-wide user id.
		if(position>=1){
			if(!activity.doctors.isEmpty()){
				activity.selectedDoctor=activity.doctors.get(position-1);
				activity.selectedName=activity.selectedDoctor.getId();
				EconApplication.setUserId(activity.selectedName);
			}
			//登录之后才发起医生选择
			if (!EconApplication.loggedIn) {
				LoginLogic.getInstance().setLoginCallback(activity.filterListener);
				Intent loginIntent=new Intent(activity,LoginActivity.class);
				activity.startActivity(loginIntent);
			} else {
				activity.selectPatient();
			}
		}
	}

}
