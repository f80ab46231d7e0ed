/*
 * Passes the result of a user-info update straight to UserInfoActivity.onUpdateResult, including a
 * null one, so that method must handle a missing result.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.LoginResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * 登录结果回调
 */
class LoginResultCallback implements ResultCallback {
    final UserInfoActivity activity;

    LoginResultCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        activity.onUpdateResult((LoginResultBean) bean);
    }
}
