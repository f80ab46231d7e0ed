/*
 * Second step of QQ login. Once the profile request completes, it combines the openid parsed from
 * the earlier authorization JSON with the nickname, sex and image path parsed from the profile,
 * and starts a LoginTask.
 */
package com.fenvorio.econuser.activity;

import android.widget.Toast;

import com.fenvorio.econuser.bean.LoginQQResultBean;
import com.fenvorio.econuser.parser.LoginLogic;
import com.fenvorio.econuser.task.LoginTask;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class LoginQQUserInfoListener implements IUiListener {
    /**
     * Raw authorization response from LoginQQListener, read only in onComplete to extract the
     * openid.
     */
    private final String authJson;
    final LoginQQListener listener;

    LoginQQUserInfoListener(LoginQQListener listener, String authJson) {
        this.listener = listener;
        this.authJson = authJson;
    }

    @Override
    public void onError(UiError error) {
        String msg = error.errorMessage;
        // The activity is reached through the outer listener, which is why that listener's field
        // is package-visible.
        listener.activity.showToast(listener.activity, msg, Toast.LENGTH_LONG);
    }

    @Override
    public void onComplete(Object response) {
        LoginQQResultBean openidBean = (LoginQQResultBean) LoginLogic.getInstance().parseQqOpenId(
                authJson);
        LoginQQResultBean resultBean = (LoginQQResultBean) LoginLogic.getInstance().parseQqUserInfo(
                response.toString());
        // Login type code "2" and an empty second argument are passed alongside the QQ identity
        // and profile fields.
        LoginTask task = new LoginTask(listener.activity, openidBean.getOpenid(), "", "2", resultBean.getNickName(),
                resultBean.getSex(), resultBean.getImgPath());
        task.execute();
    }

    @Override
    public void onCancel() {
    }
}
