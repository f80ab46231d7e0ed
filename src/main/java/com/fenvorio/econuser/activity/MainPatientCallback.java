/*
 * Continues the patient flow after a deferred login: on success it opens the patient picker for a
 * result, and a failed login does nothing.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;

import com.fenvorio.econuser.callback.LoginResultListener;

class MainPatientCallback implements LoginResultListener {
    final MainActivity activity;

    MainPatientCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        Intent intent = new Intent(activity, PatientManageActivity.class);
        intent.putExtra("KEY_IS_FORRESULT", true);
        // Uses the same request code as the logged-in path in MainClickListener, so both paths
        // share one result handler.
        activity.startActivityForResult(intent, MainActivity.REQUEST_PATIENT);
    }

    @Override
    public void onLoginFailed() {
    }
}
