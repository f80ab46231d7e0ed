/*
 * Runnable started on a new thread that downloads the login captcha image for the activity's
 * deviceUuid. It posts the bitmap to countdownHandler, where LoginMessageHandler's retryInterval
 * branch shows it in imgCode.
 */
package com.fenvorio.econuser.activity;

import android.graphics.Bitmap;

import com.fenvorio.econuser.util.HttpHelper;

class LoginCaptchaLoader implements Runnable {
    final LoginActivity activity;

    LoginCaptchaLoader(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String imgUrl = "http://s.app.example/client/messageAuthentication/captcha.do?captchaId=" + activity.deviceUuid;
        Bitmap bitmap = HttpHelper.downloadBitmap(imgUrl);
        // retryInterval is used as the message's what code, and the bitmap travels as obj.
        activity.countdownHandler.obtainMessage(activity.retryInterval, bitmap).sendToTarget();
    }
}
