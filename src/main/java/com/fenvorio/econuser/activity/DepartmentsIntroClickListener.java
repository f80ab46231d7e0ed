/*
 * Finishes DepartmentsDetailsIntroductionActivity when its left button is clicked, and does
 * nothing for any other view.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

/**
 * 辅助类分离点击事件
 */
class DepartmentsIntroClickListener implements View.OnClickListener {

    private final DepartmentsDetailsIntroductionActivity activity;

    DepartmentsIntroClickListener(DepartmentsDetailsIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.leftButton) {
            activity.finish();
        }
    }

}
