/*
 * Tap handler for FreeConsultActivity's picture grid, working with the long-press listener that
 * sets each bean's delete marker. Only the hide branch redraws the adapter; opening the gallery
 * leaves the grid unchanged.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.HealthFileDCPicBean;

class FreeConsultItemClickListener implements AdapterView.OnItemClickListener {
  final FreeConsultActivity activity;

  FreeConsultItemClickListener(FreeConsultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // a tap hides the delete marker if shown, otherwise opens the picture
    HealthFileDCPicBean bean = activity.picList.get(position);
    if (bean.isShowDelete()) {
      bean.setShowDelete(false);
      activity.picAdapter.notifyDataSetChanged();
    } else {
      activity.showGallery(bean);
    }
  }
}
