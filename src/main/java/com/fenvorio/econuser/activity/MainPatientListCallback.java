/*
 * Handles the patient-list response. A non-empty list is stored on the application, and an empty
 * or missing list sends the user to add a patient.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.bean.PatientListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

import java.util.List;

class MainPatientListCallback implements ResultCallback {
    final MainActivity activity;

    MainPatientListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean result) {
        // A null result does nothing: the stored list is left unchanged and no screen opens.
        if (result != null) {
            PatientListResultBean resultBean = (PatientListResultBean) result;
            List<PatientBean> patients = resultBean.getPatientList();
            // Both a null list and zero entries count as having no patients and open
            // PatientAddActivity. The previously stored list is not cleared in that case.
            if (patients != null && patients.size() > 0) {
                EconApplication.getInstance().setPatientList(resultBean.getPatientList());
            } else {
                Intent intent = new Intent(activity, PatientAddActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
