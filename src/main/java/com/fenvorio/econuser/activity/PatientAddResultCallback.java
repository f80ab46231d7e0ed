/*
 * Passes the add-patient response, cast to PatientAddResultBean, to the activity's
 * handleAddResult, and any other bean type throws ClassCastException at the cast.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PatientAddResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PatientAddResultCallback implements ResultCallback {

    final PatientAddActivity activity;

    PatientAddResultCallback(PatientAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        activity.handleAddResult((PatientAddResultBean) bean);
    }
}
