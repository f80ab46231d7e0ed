/*
 * Handles the save response on the patient detail screen. The result is always shown. On success
 * the screen leaves edit mode, restores the edit icon and returns the saved patient to whoever
 * started it.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.content.Intent;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PatientAddResultBean;
import com.fenvorio.econuser.bean.PatientBean;
import com.fenvorio.econuser.callback.ResultCallback;

import java.util.List;

class PatientDetailsSaveCallback implements ResultCallback {

    final PatientDetailsActivity activity;

    PatientDetailsSaveCallback(PatientDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        activity.showAddResult((PatientAddResultBean) bean);
        // Only the string "true" counts as success, and any other value leaves the screen in edit
        // mode.
        if ("true".equals(bean.getSuccess())) {
            activity.exitEditMode();
            activity.editing = false;
            activity.rightButton.setImageResource(R.drawable.btn_edit_selector);
            PatientBean patient = null;
            List<PatientBean> patientList = ((PatientAddResultBean) bean).getPatientList();
            if (patientList != null && patientList.size() > 0) {
                // The returned list is searched for the entry whose id equals the edited patient's
                // id; when nothing matches, or the list is null or empty, KEY_PATIENT is sent as
                // null.
                for (PatientBean p : patientList) {
                    if (p.getId().equals(activity.patient.getId())) {
                        patient = p;
                        break;
                    }
                }

            }
            Intent intent = new Intent();
            intent.putExtra("KEY_PATIENT", patient);
            // The starting screen gets RESULT_OK and the patient, for example for request code 101
            // from PatientManageOpenDetailsListener.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
