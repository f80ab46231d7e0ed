/*
 * Login-result listener that starts the sign screen from the fragment's activity when login
 * succeeds.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;

import com.fenvorio.econuser.activity.SignActivity;
import com.fenvorio.econuser.callback.LoginResultListener;

class SignNavCallback implements LoginResultListener {
    final SetFragment fragment;

    SignNavCallback(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        Intent intent = new Intent(fragment.getActivity(), SignActivity.class);
        fragment.getActivity().startActivity(intent);
    }

    /**
     * Failure does nothing; no screen is started.
     */
    @Override
    public void onLoginFailed() {
    }
}
