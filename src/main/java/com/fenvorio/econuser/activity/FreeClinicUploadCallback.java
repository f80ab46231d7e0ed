/*
 * Handles the reply for each picture uploaded from FreeClinict_Activity. A non-null reply appends
 * the new picture to healthPics, refreshes and resizes the grid, and scrolls the content to the
 * bottom. Every reply then bumps the activity's shared counter, which decides when the upload
 * dialog closes.
 */
package com.fenvorio.econuser.activity;

import android.widget.ScrollView;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthFileDCPicUploadBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.util.GridUtils;

class FreeClinicUploadCallback implements ResultCallback {
  final FreeClinict_Activity activity;

  FreeClinicUploadCallback(FreeClinict_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(BaseBean result) {
    // The reply must be a HealthFileDCPicUploadBean (or null), or the cast throws.
    HealthFileDCPicUploadBean bean = (HealthFileDCPicUploadBean) result;
    if (bean != null) {
      activity.healthPics.add(bean.getPicBean());
      activity.picAdapter.notifyDataSetChanged();
      GridUtils.updateGridHeight(activity.picGrid);
      activity.contentScroll.fullScroll(ScrollView.FOCUS_DOWN);
    }
    // count finished uploads, failed ones included, and close the dialog when all are done
    activity.uploadedCount++;
    activity.uploadedCountText.setText("" + activity.uploadedCount);
    // With totalPicCount 3, the dialog closes on the third reply whether or not each one
    // succeeded.
    if (activity.uploadedCount >= activity.totalPicCount) {
      activity.uploadDialog.dismiss();
    }
  }
}
