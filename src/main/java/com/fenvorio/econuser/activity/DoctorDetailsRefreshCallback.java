/*
 * Forwards the reply to binding a doctor to the details activity's handleBindResult. It reaches
 * the activity through the click listener that started the task.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DoctorDetailsRefreshCallback implements ResultCallback {

	final DoctorDetailsClickListener listener;

	DoctorDetailsRefreshCallback(DoctorDetailsClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(BaseBean result) {
		listener.activity.handleBindResult(result);
	}

}
