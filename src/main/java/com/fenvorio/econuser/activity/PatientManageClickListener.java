/*
 * Handles the patient list header: the left button closes the screen, and the right button opens
 * PatientAddActivity for a result.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

class PatientManageClickListener implements View.OnClickListener {

    final PatientManageActivity activity;

    PatientManageClickListener(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.leftButton) {
            activity.finish();
        } else if (v == activity.rightButton) {
            Intent intent = new Intent(activity, PatientAddActivity.class);
            // The same request code opens the add screen when the list becomes
            // empty.
            activity.startActivityForResult(intent, PatientManageActivity.REQUEST_ADD_PATIENT);
        }
    }
}
