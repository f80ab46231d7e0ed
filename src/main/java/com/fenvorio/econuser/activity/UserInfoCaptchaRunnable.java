/*
 * Downloads the captcha image for the activity's requestId and posts the bitmap to the handler,
 * using maxImageSize as the message code. UserInfoHandler then shows the image in imageCode.
 */
package com.fenvorio.econuser.activity;

import android.graphics.Bitmap;

import com.fenvorio.econuser.util.HttpHelper;

class UserInfoCaptchaRunnable implements Runnable {

	final UserInfoActivity activity;

	UserInfoCaptchaRunnable(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Bitmap bitmap = HttpHelper.downloadBitmap(new StringBuilder("http://s.app.example/client/messageAuthentication/captcha.do?captchaId=").append(activity.requestId).toString());
		// Posting through the handler moves the bitmap back to the handler's thread, which is
		// where the view is touched.
		activity.handler.obtainMessage(activity.maxImageSize, bitmap)
		.sendToTarget();
	}

}
