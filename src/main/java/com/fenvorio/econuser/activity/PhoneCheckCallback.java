/*
 * Handles the reply to a verification-code request. Any non-null reply starts the activity's
 * countdown on a new thread. It then shows a long toast: the check-phone hint on success, or the
 * server's message otherwise.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * 发送验证码
 */
class PhoneCheckCallback implements ResultCallback {
    final UserInfoActivity activity;

    PhoneCheckCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean bean) {
        if (bean != null) {
            new Thread(activity.countdownTask).start();
            if (activity.successCode.equals(bean.getSuccess())) {
                activity.showToast(activity, activity.getString(R.string.checkPhoneHintStr), 1);
            } else {
                activity.showToast(activity, bean.getContent(), 1);
            }
        }
    }
}
