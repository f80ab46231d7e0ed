/*
 * Handles the server reply to the phone check on the login screen. A non-null reply always
 * refreshes the captcha image and then shows either a fixed hint or the server's message text.
 */
package com.fenvorio.econuser.activity;

import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class LoginCheckPhoneListener implements ResultCallback {
    final LoginActivity activity;

    LoginCheckPhoneListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseBean result) {
        // A null result is ignored entirely: no toast appears and the captcha is not refreshed.
        if (result != null) {
            // The captcha reload runs on its own thread for success and failure alike, so every
            // attempt gets a new image.
            new Thread(activity.refreshCodeTask).start();
            // successCode is the receiver of equals, so a null getSuccess() simply counts as
            // failure.
            if (activity.successCode.equals(result.getSuccess())) {
                activity.showToast(activity, activity.getString(R.string.checkPhoneHintStr), Toast.LENGTH_LONG);
            } else {
                activity.showToast(activity, result.getContent(), Toast.LENGTH_LONG);
            }
        }
    }
}
