/*
 * Receives the QQ authorization result. On success it fetches the user's QQ profile with the token
 * now held by activity.tencent, and passes the raw authorization response on to
 * LoginQQUserInfoListener; errors are shown as a toast.
 */
package com.fenvorio.econuser.activity;

import android.widget.Toast;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class LoginQQListener implements IUiListener {
    final LoginActivity activity;

    LoginQQListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object response) {
        // The authorization response is kept as text because the next step parses the openid out
        // of it.
        String result = response.toString();
        QQToken qqToken = activity.tencent.getQQToken();
        UserInfo info = new UserInfo(activity.getApplicationContext(), qqToken);
        info.getUserInfo(new LoginQQUserInfoListener(this, result));
    }

    @Override
    public void onError(UiError error) {
        String msg = error.errorMessage;
        activity.showToast(activity, msg, Toast.LENGTH_LONG);
    }
}
