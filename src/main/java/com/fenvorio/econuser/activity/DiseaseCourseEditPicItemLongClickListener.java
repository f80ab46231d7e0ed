/*
 * A long press flips the delete mark on the pressed picture and redraws the grid, so pressing
 * again hides it.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.HealthFileDCPicBean;

class DiseaseCourseEditPicItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final DiseaseCourseEditActivity activity;

    DiseaseCourseEditPicItemLongClickListener(DiseaseCourseEditActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        HealthFileDCPicBean pic = (HealthFileDCPicBean) this.activity.picList.get(position);
        if (pic.isShowDelete()) {
            pic.setShowDelete(false);
        } else {
            pic.setShowDelete(true);
        }
        this.activity.picAdapter.notifyDataSetChanged();
        // Returning true marks the long press as handled, so no item click is delivered after it.
        return true;
    }
}
