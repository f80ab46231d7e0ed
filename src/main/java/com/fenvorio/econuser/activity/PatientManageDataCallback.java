/*
 * Passes a loaded patient list, cast to PatientListResultBean, to the manage screen's
 * onPatientsLoaded.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PatientListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PatientManageDataCallback implements ResultCallback {

    final PatientManageActivity activity;

    PatientManageDataCallback(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        activity.onPatientsLoaded((PatientListResultBean) bean);
    }
}
