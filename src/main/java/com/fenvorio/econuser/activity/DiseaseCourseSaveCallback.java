/*
 * Handles the reply to saving a disease course. Its message is shown as a toast. On a "true"
 * success flag, the edit screen returns RESULT_OK with KEY_BOOLEAN set to true and closes;
 * otherwise it stays open.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.OperDCBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DiseaseCourseSaveCallback implements ResultCallback {

	final DiseaseCourseEditActivity activity;
	DiseaseCourseSaveCallback(DiseaseCourseEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		if (result != null) {
			OperDCBean dcBean = (OperDCBean)result;
			activity.showToast(activity, dcBean.getContent(), Toast.LENGTH_SHORT);
			if ("true".equals(dcBean.getSuccess())) {
				Intent intent = new Intent();
				intent.putExtra("KEY_BOOLEAN", true);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}
	}

}
