/*
 * Runs on the login activity's handler and drives two jobs. The first is a once-per-second
 * countdown label on the verification code button, and the second is displaying a downloaded
 * captcha bitmap posted by LoginCaptchaLoader.
 */
package com.fenvorio.econuser.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenvorio.econuser.R;

class LoginMessageHandler extends Handler {
    final LoginActivity activity;

    LoginMessageHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The remaining seconds travel in the message bundle under timeExtraKey.
        if (msg.what == activity.countdownMessage) {
            int time = msg.getData().getInt(activity.timeExtraKey);
            // At zero or below, the countdown stops and the button label is restored.
            if (time <= 0) {
                activity.getCodeButton.setText(activity
                        .getString(R.string.getVerificationCodeStr));
            } else {
                // Each tick shows the current value and schedules the next one, one second later,
                // with the value reduced by one. Starting at 3, the button shows 3, 2 and 1, and
                // the label is restored about three seconds after the start.
                activity.getCodeButton.setText("剩余" + time + "秒");
                time--;
                Bundle bundle = new Bundle();
                bundle.putInt(activity.timeExtraKey, time);
                // A fresh Message is built each time because the looper recycles the one being
                // handled once this method returns.
                Message message = new Message();
                message.what = activity.countdownMessage;
                message.setData(bundle);
                activity.countdownHandler.sendMessageDelayed(message, 1000);
            }
        } else if (msg.what == activity.retryInterval) {
            Bitmap bitmap = (Bitmap) msg.obj;
            activity.imgCode.setImageBitmap(bitmap);
        }
    }
}
