/*
 * Delete-icon click listener that passes the cell position fixed at bind time to the activity's
 * deleteHealthPic.
 */
package com.fenvorio.econuser.adapter;

import android.view.View;

class FreeClinicPicDeleteListener implements View.OnClickListener {
    final FreeClinicPicAdapter owner;
    private final int position;

    FreeClinicPicDeleteListener(FreeClinicPicAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

	@Override
	public void onClick(View v) {
        owner.activity.deleteHealthPic(position);//将位置传递给活动
	}

}
