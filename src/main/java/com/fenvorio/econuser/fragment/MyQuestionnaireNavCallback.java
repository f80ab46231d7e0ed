/*
 * Login-result listener that opens the questionnaire screen through the fragment's activity once
 * login succeeds, and does nothing otherwise.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;

import com.fenvorio.econuser.activity.MyQuestionnaireActivity;
import com.fenvorio.econuser.callback.LoginResultListener;

class MyQuestionnaireNavCallback implements LoginResultListener {
    final SetFragment fragment;

    MyQuestionnaireNavCallback(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        Intent intent = new Intent(fragment.getActivity(), MyQuestionnaireActivity.class);
        fragment.getActivity().startActivity(intent);
    }

    /**
     * A failed login is ignored, so no screen is started and the user stays where they are.
     */
    @Override
    public void onLoginFailed() {
    }
}
