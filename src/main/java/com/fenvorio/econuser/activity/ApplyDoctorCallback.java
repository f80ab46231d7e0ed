/*
 * Reacts to a doctor application's result. When the response's success flag is the string "true",
 * it shows the activity's result dialog and broadcasts the my-doctor update action so receivers
 * can refresh.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * 申请医生回调
 */
class ApplyDoctorCallback implements ResultCallback {
    final ApplyDoctorClickListener parent;

    ApplyDoctorCallback(ApplyDoctorClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(BaseBean bean) {
        // A null bean or any other success value does nothing, so a failure gives no feedback
        // here.
        if(bean != null) {
            if("true".equals(bean.getSuccess())) {
                parent.activity.resultDialog.show();

                Intent intent = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYDOCTOR_UPDATE");
                parent.activity.sendBroadcast(intent);
            }
        }
    }
}
