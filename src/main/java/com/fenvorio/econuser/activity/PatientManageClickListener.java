package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

/**
 * The right button opens the add patient screen.
 */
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
            // Request code 103 is the same code used to open the add screen when the list becomes
            // empty.
            activity.startActivityForResult(intent, 103);
        }
    }
}
