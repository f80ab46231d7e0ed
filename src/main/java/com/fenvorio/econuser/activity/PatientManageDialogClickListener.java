/*
 * Handles the delete-confirmation dialog on the manage screen. OK calls deletePatient, and Cancel
 * closes the dialog only if it exists and is showing.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class PatientManageDialogClickListener implements View.OnClickListener {

    final PatientManageActivity activity;

    PatientManageDialogClickListener(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.okButton) {
            activity.deletePatient();
        } else if (v == activity.cancelButton) {
            if (activity.deleteDialog != null && activity.deleteDialog.isShowing()) {
                activity.deleteDialog.dismiss();
            }

        }
    }
}
