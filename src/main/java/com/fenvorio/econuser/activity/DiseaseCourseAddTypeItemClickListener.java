/*
 * Makes the type list a single choice that can also be cleared: the tapped type is toggled and
 * every other type is unchecked.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DCTypeBean;

class DiseaseCourseAddTypeItemClickListener implements AdapterView.OnItemClickListener {
    final DiseaseCourseAddActivity activity;

    DiseaseCourseAddTypeItemClickListener(DiseaseCourseAddActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DCTypeBean typeBean = (DCTypeBean) this.activity.typeList.get(position);
        if (typeBean.isChecked()) {
            typeBean.setChecked(false);
        } else {
            typeBean.setChecked(true);
        }
        // For example, with three types and index 0 checked, tapping index 2 checks it and
        // unchecks 0; tapping index 2 again leaves none checked.
        int i = 0;
        while (i < this.activity.typeList.size()) {
            if (i != position) {
                ((DCTypeBean) this.activity.typeList.get(i)).setChecked(false);
            }
            i++;
        }
        this.activity.typeAdapter.notifyDataSetChanged();
    }
}
