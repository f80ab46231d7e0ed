/*
 * Handles the reply for each picture uploaded from the disease-course edit screen. It appends the
 * returned picture to the grid, scrolls to it, and counts progress until the upload dialog can
 * close.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthFileDCPicUploadBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DiseaseCoursePicUploadCallback implements ResultCallback {

	final DiseaseCourseEditActivity activity;
	DiseaseCoursePicUploadCallback(DiseaseCourseEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		HealthFileDCPicUploadBean picBean = (HealthFileDCPicUploadBean) result;
		if (picBean != null) {
			activity.picList.add(picBean.getPicBean());
			activity.picAdapter.notifyDataSetChanged();
			activity.picGridView.requestFocus();
			activity.picGridView.setSelection(activity.picAdapter.getCount() - 1);
		}
		// This is counted even when the reply is null, so the dialog closes after totalCount
		// replies whether they succeeded or not. With totalCount 3, it closes on the third reply.
		activity.uploadedCount++;
		activity.uploadedSizeText.setText(String.valueOf(activity.uploadedCount));
		if (activity.uploadedCount >= activity.totalCount) {
			activity.uploadDialog.dismiss();
		}
	}

}
