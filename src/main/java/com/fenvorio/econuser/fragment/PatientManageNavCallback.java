/*
 * Login-result listener that, after a successful login, starts the patient management screen from
 * the fragment's activity; failure is ignored.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;

import com.fenvorio.econuser.activity.PatientManageActivity;
import com.fenvorio.econuser.callback.LoginResultListener;

class PatientManageNavCallback implements LoginResultListener {
    final SetFragment fragment;

    PatientManageNavCallback(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        Intent intent = new Intent(fragment.getActivity(), PatientManageActivity.class);
        fragment.getActivity().startActivity(intent);
    }

    /**
     * Left empty: a failed login starts nothing and shows no message.
     */
    @Override
    public void onLoginFailed() {
    }
}
