/*
 * Click listener for a picture cell's delete icon that hands the cell position captured at bind
 * time to the activity's deletePic.
 */
package com.fenvorio.econuser.adapter;

import android.view.View;

class DiseaseCoursePicDeleteListener implements View.OnClickListener {

    final DiseaseCoursePicAdapter owner;
    private final int position;

    DiseaseCoursePicDeleteListener(DiseaseCoursePicAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

	@Override
	public void onClick(View arg0) {
		//删除照片
		owner.activity.deletePic(position);
	}

}
