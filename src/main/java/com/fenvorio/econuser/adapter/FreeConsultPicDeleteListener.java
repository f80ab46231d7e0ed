package com.fenvorio.econuser.adapter;

import android.view.View;

/**
 * Delete-icon listener that forwards its captured cell position to FreeConsultActivity's
 * deletePic.
 */
class FreeConsultPicDeleteListener implements View.OnClickListener {

    final FreeConsultPicAdapter owner;
    /**
	 * position 图片位置
	 */
    private final int position;

    /**
     * 初始化
     * @param position 图片位置
     */
    FreeConsultPicDeleteListener(FreeConsultPicAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View v) {
        owner.activity.deletePic(position);
    }
}
