/*
 * Finishes ConsultListActivity when its left button is clicked, and ignores other views.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

/**
 * 辅助类，将点击事件剥离出来
 */
class ConsultListClickListener implements View.OnClickListener {

    private final ConsultListActivity activity;

    ConsultListClickListener(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.leftButton) {
            activity.finish();
        }
    }

}
