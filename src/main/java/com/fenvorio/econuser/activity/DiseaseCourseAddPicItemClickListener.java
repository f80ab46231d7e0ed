/*
 * A tap on a picture that shows its delete mark only clears the mark and redraws the grid. A tap
 * on an unmarked picture opens it through openPicGallery.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.HealthFileDCPicBean;

class DiseaseCourseAddPicItemClickListener implements AdapterView.OnItemClickListener {
    final DiseaseCourseAddActivity activity;

    DiseaseCourseAddPicItemClickListener(DiseaseCourseAddActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HealthFileDCPicBean picBean = (HealthFileDCPicBean) this.activity.picList.get(position);
        if (picBean.isShowDelete()) {
            picBean.setShowDelete(false);
            this.activity.picAdapter.notifyDataSetChanged();
        } else {
            this.activity.openPicGallery(picBean);
        }
    }
}
