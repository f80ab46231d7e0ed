/*
 * Long-press handler for FreeConsultActivity's picture grid; the marker it flips on the bean is
 * what the adapter draws and what the tap listener checks.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.HealthFileDCPicBean;

class FreeConsultItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final FreeConsultActivity activity;

  FreeConsultItemLongClickListener(FreeConsultActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    // toggle the delete marker on the pressed picture
    HealthFileDCPicBean bean = activity.picList.get(position);
    if (bean.isShowDelete()) {
      bean.setShowDelete(false);
    } else {
      bean.setShowDelete(true);
    }
    activity.picAdapter.notifyDataSetChanged();
    // True consumes the long press, so the tap listener is not also fired.
    return true;
  }
}
