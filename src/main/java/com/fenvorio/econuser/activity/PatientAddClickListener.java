/*
 * Handles clicks on the add-patient screen: back, the birthday picker, the disease picker, submit,
 * closing the date dialog and the exit confirmation. What back does depends on the app-wide
 * patient list. A user with no patients is asked to exit the app rather than returned to an
 * earlier screen.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.EconApplication;

class PatientAddClickListener implements View.OnClickListener {

    final PatientAddActivity activity;

    PatientAddClickListener(PatientAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.titleBarLeft) {
            // When at least one patient is stored, the screen closes, first starting MainActivity
            // if fromMain is set. A null or empty list shows exitDialog instead.
            if (EconApplication.getInstance().getPatientList() != null
                    && EconApplication.getInstance().getPatientList().size() > 0) {
                if (activity.fromMain) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                }
                activity.finish();
            } else {
                activity.exitDialog.show();
            }

        } else if (v == activity.birthdayLayout) {
            activity.showDatePicker();
        } else if (v == activity.treatmentDiseaseLayout) {
            Intent intent = new Intent(activity, DiseaseListActivity.class);
            intent.putExtra("KEY_ID", activity.diseaseId);
            // The activity's result handling matches request code 1000 to get the chosen disease,
            // and the current diseaseId is sent under KEY_ID.
            activity.startActivityForResult(intent, 1000);
        } else if (v == activity.confirmImage) {
        } else if (activity.titleBarRight == v) {
            activity.submitPatient();
        } else if (v == activity.dateDoneImage) {
            if (activity.datePickerDialog.isShowing()) {
                activity.datePickerDialog.dismiss();
            }
        } else if (v == activity.dialogOkButton) {
            // Confirming closes the dialog first and then calls the application's exit.
            activity.exitDialog.dismiss();
            EconApplication.getInstance().exit();
        } else if (v == activity.dialogCancelButton) {
            activity.exitDialog.dismiss();
        }
    }
}
