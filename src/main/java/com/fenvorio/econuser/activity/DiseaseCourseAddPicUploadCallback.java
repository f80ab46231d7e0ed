/*
 * Called once per picture upload. A non-null result adds the picture to the grid and scrolls to
 * it. Every call, including one with a null result, increments uploadedPicCount, shows the new
 * count and closes the upload dialog once the count reaches totalPicCount.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthFileDCPicUploadBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DiseaseCourseAddPicUploadCallback implements ResultCallback {
    final DiseaseCourseAddActivity activity;

    DiseaseCourseAddPicUploadCallback(DiseaseCourseAddActivity activity) {
        this.activity = activity;
    }

    public void onResult(BaseBean bean) {
        HealthFileDCPicUploadBean picBean = (HealthFileDCPicUploadBean) bean;
        if (picBean != null) {
            this.activity.picList.add(picBean.getPicBean());
            this.activity.picAdapter.notifyDataSetChanged();
            this.activity.picGridView.requestFocus();
            // Focus is requested first so that setSelection moves the grid to the newly added last
            // item.
            this.activity.picGridView.setSelection(this.activity.picAdapter.getCount() - 1);
        }
        DiseaseCourseAddActivity diseaseCourseAddActivity = this.activity;
        diseaseCourseAddActivity.uploadedPicCount++;
        this.activity.uploadedSizeText.setText(String.valueOf(this.activity.uploadedPicCount));
        // For example, with totalPicCount 3 the third call, successful or null, makes
        // uploadedPicCount 3 and dismisses the dialog.
        if (this.activity.uploadedPicCount >= this.activity.totalPicCount) {
            this.activity.uploadDialog.dismiss();
        }
    }
}
