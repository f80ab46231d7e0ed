/*
 * Handles the reply to deleting one picture of FreeConsultActivity: a non-null reply's text is
 * toasted, and only a "true" success removes the stored position from picList and refits the grid
 * height.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.util.GridUtils;

class FreeConsultDeleteCallback implements ResultCallback {
  final FreeConsultActivity activity;

  /**
   * Index into picList, fixed when this callback was made; removal relies on it still naming the
   * same picture.
   */
  private final int position;

  FreeConsultDeleteCallback(FreeConsultActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onResult(BaseBean result) {
    if (result != null) {
      activity.showToast(activity, result.getContent(), 0);
      if ("true".equals(result.getSuccess())) {
        activity.picList.remove(position);
        activity.picAdapter.notifyDataSetChanged();
        GridUtils.updateGridHeight(activity.picGrid);
      }
    }
  }
}
