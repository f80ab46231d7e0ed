/*
 * Handles the server reply to deleting one disease-course picture. The reply's message is always
 * shown as a toast. Only a "true" success flag removes the picture at the stored position from the
 * edit screen's list and refreshes its grid.
 */
package com.fenvorio.econuser.activity;

import android.widget.Toast;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DiseaseCoursePicDeleteCallback implements ResultCallback {

	final DiseaseCourseEditActivity activity;
	private final int position; 
	DiseaseCoursePicDeleteCallback(DiseaseCourseEditActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onResult(BaseBean result) {
		if (result != null) {
			activity.showToast(activity, result.getContent(), Toast.LENGTH_SHORT);
			if ("true".equals(result.getSuccess())) {
				activity.picList.remove(position);
				activity.picAdapter.notifyDataSetChanged();
			}
		}
	}

}
