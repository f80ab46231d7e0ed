/*
 * Shows a server reply's message on the evaluation screen as a long toast. The screen closes only
 * when the reply's success flag is the string "true"; a null reply does nothing.
 */
package com.fenvorio.econuser.activity;

import android.widget.Toast;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DoctorEvaluationCloseCallback implements ResultCallback {

	final DoctorEvaluationActivity activity;

	DoctorEvaluationCloseCallback(DoctorEvaluationActivity activity) {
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
