/*
 * Opens PatientDetailsActivity for the tapped patient and keeps that patient in the activity's
 * currentPatient.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PatientManageOpenDetailsListener implements AdapterView.OnItemClickListener {

    final PatientManageActivity activity;

    PatientManageOpenDetailsListener(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.currentPatient = activity.patients.get(position);
        Intent intent = new Intent(activity, PatientDetailsActivity.class);
        intent.putExtra("KEY_PATIENT", activity.currentPatient);
        // PatientDetailsSaveCallback answers request code 101 with RESULT_OK and the saved patient
        // under KEY_PATIENT.
        activity.startActivityForResult(intent, 101);
    }
}
