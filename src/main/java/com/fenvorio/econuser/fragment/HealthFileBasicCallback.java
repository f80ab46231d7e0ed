/*
 * Takes the PatientDetailTask result and stores it in healthFileBasic first, because bindBasicInfo
 * reads that field, then redraws the header; a null result changes nothing.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthFileBasicBean;
import com.fenvorio.econuser.callback.ResultCallback;

class HealthFileBasicCallback implements ResultCallback{
	
	final HealthFileFragment fragment;
	
	HealthFileBasicCallback(HealthFileFragment d){
		fragment = d;
	}

	@Override
	public void onResult(BaseBean result) {
		if(result == null){
			
		}
		else{
			fragment.healthFileBasic = (HealthFileBasicBean) result;
			fragment.bindBasicInfo();
		}
	}

}
