/*
 * Once login succeeds, starts the user info screen through the fragment's activity; failed logins
 * are ignored.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;

import com.fenvorio.econuser.activity.UserInfoActivity;
import com.fenvorio.econuser.callback.LoginResultListener;

class UserInfoNavCallback implements LoginResultListener {
    final SetFragment fragment;

    UserInfoNavCallback(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
        fragment.getActivity().startActivity(intent);
    }

    /**
     * Left empty, so a failed login starts no screen.
     */
    @Override
    public void onLoginFailed() {
    }
}
