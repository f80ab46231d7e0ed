/*
 * Long-press handler for FreeClinict_Activity's picture grid: it flips the pressed picture's
 * delete marker and redraws the grid through the shared adapter.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.HealthFileDCPicBean;

class FreeClinicPicLongClickListener implements AdapterView.OnItemLongClickListener {
  final FreeClinict_Activity activity;

  FreeClinicPicLongClickListener(FreeClinict_Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    // toggle the delete marker on the pressed picture
    HealthFileDCPicBean bean = activity.healthPics.get(position);
    if (bean.isShowDelete()) {
      bean.setShowDelete(false);
    } else {
      bean.setShowDelete(true);
    }
    activity.picAdapter.notifyDataSetChanged();
    // Returning true consumes the long press, so no ordinary item click follows it.
    return true;
  }
}
