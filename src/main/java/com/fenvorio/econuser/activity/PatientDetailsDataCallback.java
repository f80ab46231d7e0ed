/*
 * Passes loaded patient details, cast to PatientBean, to the detail screen's fillPatientInfo.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PatientDetailsDataCallback implements ResultCallback {

    final PatientDetailsActivity activity;

    PatientDetailsDataCallback(PatientDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        activity.fillPatientInfo((PatientBean) bean);
    }
}
