/*
 * A tap on a picture whose delete mark is showing only clears the mark and redraws the grid. A tap
 * on an unmarked picture opens it through openGallery.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.HealthFileDCPicBean;

class DiseaseCourseEditPicItemClickListener implements AdapterView.OnItemClickListener {
    final DiseaseCourseEditActivity activity;

    DiseaseCourseEditPicItemClickListener(DiseaseCourseEditActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HealthFileDCPicBean pic = (HealthFileDCPicBean) this.activity.picList.get(position);
        if (pic.isShowDelete()) {
            pic.setShowDelete(false);
            this.activity.picAdapter.notifyDataSetChanged();
        } else {
            this.activity.openGallery(pic);
        }
    }
}
