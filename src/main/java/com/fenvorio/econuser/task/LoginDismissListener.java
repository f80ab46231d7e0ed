/*
 * Continues the login flow when the first-login reward dialog is dismissed, by calling back into
 * the LoginTask that showed it.
 */
package com.fenvorio.econuser.task;

import android.content.DialogInterface;

class LoginDismissListener implements DialogInterface.OnDismissListener {

    final LoginTask loginTask;

    LoginDismissListener(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        loginTask.onLoginSuccess();
    }

}
