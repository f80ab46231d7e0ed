/*
 * Reports a server reply on the evaluation screen. Its content appears as a long toast, and the
 * screen finishes only if getSuccess returns "true". A null reply is ignored.
 */
package com.fenvorio.econuser.activity;

import android.widget.Toast;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DoctorEvaluationFinishCallback implements ResultCallback {

	final DoctorEvaluationActivity activity;

	DoctorEvaluationFinishCallback(DoctorEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		if (result != null) {
			activity.showToast(activity, result.getContent(), Toast.LENGTH_LONG);
			if ("true".equals(result.getSuccess())) {
				activity.finish();
			}
		}
	}

}
