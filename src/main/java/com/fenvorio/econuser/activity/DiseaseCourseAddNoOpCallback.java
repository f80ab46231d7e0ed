/*
 * Result callback whose onResult has no body, so a task given it completes without changing
 * anything on the add screen.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DiseaseCourseAddNoOpCallback implements ResultCallback {
    final DiseaseCourseAddActivity activity;

    DiseaseCourseAddNoOpCallback(DiseaseCourseAddActivity activity) {
        this.activity = activity;
    }

    public void onResult(BaseBean bean) {
    }
}
