/*
 * Finishes the path loadHealthFile takes when no patients are cached: it stores the fetched list
 * in the application, then loads the first patient's file or shows the default image.
 */
package com.fenvorio.econuser.fragment;

import android.view.View;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.PatientListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

import java.util.List;

class PatientListCallback implements ResultCallback {
	
	final HealthFileFragment fragment;
	
	PatientListCallback(HealthFileFragment f){
		fragment = f;
	}

	@Override
	public void onResult(BaseBean bean) {
		if(bean != null){
			List<PatientBean> list = ((PatientListResultBean)bean).getPatientList();
			// The list is cached even when it is empty or null; a null result bean leaves
			// everything unchanged.
			EconApplication.getInstance().setPatientList(list);
			if(list != null && list.size() > 0){
				fragment.patient = EconApplication.getInstance().getPatientList().get(0);
				fragment.loadPatientData();
			}
			else{
				fragment.listView.setVisibility(View.GONE);
				fragment.defaultImage.setVisibility(View.VISIBLE);
			}
		}
	}

}
