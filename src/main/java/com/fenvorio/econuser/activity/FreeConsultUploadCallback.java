/*
 * Handles the reply for each picture uploaded from FreeConsultActivity. A non-null reply appends
 * the new picture to picList, refreshes and resizes the grid, and scrolls to the bottom. Every
 * reply then bumps the activity's shared counter, which decides when the upload dialog closes.
 */
package com.fenvorio.econuser.activity;

import android.widget.ScrollView;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthFileDCPicUploadBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.util.GridUtils;

class FreeConsultUploadCallback implements ResultCallback {
  final FreeConsultActivity activity;

  FreeConsultUploadCallback(FreeConsultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(BaseBean result) {
    // The reply must be a HealthFileDCPicUploadBean (or null), or the cast throws.
    HealthFileDCPicUploadBean bean = (HealthFileDCPicUploadBean) result;
    if (bean != null) {
      activity.picList.add(bean.getPicBean());
      activity.picAdapter.notifyDataSetChanged();
      GridUtils.updateGridHeight(activity.picGrid);
      activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
    // count finished uploads, failed ones included, and close the dialog when all are done
    activity.uploadedCount++;
    activity.uploadedSizeText.setText("" + activity.uploadedCount);
    // With totalCount 4, the dialog closes on the fourth reply, even if some of them were null.
    if (activity.uploadedCount >= activity.totalCount) {
      activity.uploadDialog.dismiss();
    }
  }
}
