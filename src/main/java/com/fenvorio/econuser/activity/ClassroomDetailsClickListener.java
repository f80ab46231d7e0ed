/*
 * Closes ClassroomDetailsActivity when its left button is clicked, and ignores clicks on any other
 * view.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

/**
 * 辅助类用来分离点击事件
 */
class ClassroomDetailsClickListener implements View.OnClickListener {

    private final ClassroomDetailsActivity activity;

    ClassroomDetailsClickListener(ClassroomDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.leftButton) {
            activity.finish();
        }
    }

}
