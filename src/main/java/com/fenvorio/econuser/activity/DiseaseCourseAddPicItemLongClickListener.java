/*
 * A long press toggles the delete mark on the pressed picture and redraws the grid, so a second
 * long press hides the mark again.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.HealthFileDCPicBean;

class DiseaseCourseAddPicItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final DiseaseCourseAddActivity activity;

    DiseaseCourseAddPicItemLongClickListener(DiseaseCourseAddActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        HealthFileDCPicBean picBean = (HealthFileDCPicBean) this.activity.picList.get(position);
        if (picBean.isShowDelete()) {
            picBean.setShowDelete(false);
        } else {
            picBean.setShowDelete(true);
        }
        this.activity.picAdapter.notifyDataSetChanged();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
