/*
 * Shows a doctor list result that arrives for the picker activity itself rather than through a
 * pull listener, then stops the list's refresh state.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SelectDoctorResultCallback implements ResultCallback {
	final SelectDoctorActivity activity;
	SelectDoctorResultCallback(SelectDoctorActivity a) {
		activity = a;
	}
	
	@Override
	public void onResult(BaseBean result) {
		activity.showDoctors((DepartmentBean)result);
		activity.stopRefresh();
	} 
}
