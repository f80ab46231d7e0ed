/*
 * Handles the reply to submitting an evaluation. The message shows as a long toast. On a "true"
 * success flag, MyServiceActivity opens before this screen finishes, so going back does not return
 * here.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.widget.Toast;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DoctorEvaluationSubmitCallback implements ResultCallback {

	final DoctorEvaluationActivity activity;
	DoctorEvaluationSubmitCallback(DoctorEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		if (result != null) {
			activity.showToast(activity, result.getContent(), Toast.LENGTH_LONG);
			if ("true".equals(result.getSuccess())) {
				Intent intent = new Intent(activity, MyServiceActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}

}
