/*
 * Applies results to UserInfoActivity on the handler's thread, chosen by message code. The
 * countdown code updates the SMS timer label and reposts itself every second, the avatar code
 * scales the bitmap to 120 by 120 and shows it, and the maxImageSize code shows the captcha image.
 */
package com.fenvorio.econuser.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenvorio.econuser.util.BitmapUtil;

class UserInfoHandler extends Handler {

	final UserInfoActivity activity;

	UserInfoHandler(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == activity.MSG_COUNTDOWN) {
			Bundle bundle = msg.getData();
			int timeLeft = bundle.getInt(activity.countdownKey);
			if (timeLeft <= 0) {
				activity.codeTimeText.setText("获取验证码");
			} else {// 发送下一条消息
				activity.codeTimeText.setText("剩余" + timeLeft + "秒");
				// A first message carrying 3 shows 3, 2 and 1 one second apart, and the fourth
				// message restores the idle label, which ends the chain.
				timeLeft -= 1;
				Bundle data = new Bundle();
				data.putInt(activity.countdownKey, timeLeft);
				Message newMsg = new Message();
				newMsg.what = activity.MSG_COUNTDOWN;
				newMsg.setData(data);
				activity.handler.sendMessageDelayed(newMsg, 1000);
			}
		} else if (msg.what == activity.MSG_AVATAR) {
			Bitmap avr = (Bitmap) msg.obj;
			// A null avatar is skipped, so the previous image and avatarBitmap stay as they were.
			if (avr != null) {
				// The scaled copy is kept in avatarBitmap as well as displayed.
				activity.avatarBitmap = BitmapUtil.scaleBitmap(avr,
						120.0F, 120.0F);
				activity.userImg.setImageBitmap(activity.avatarBitmap);
			}
		} else if (msg.what == activity.maxImageSize) {
			Bitmap bitmap = (Bitmap) msg.obj;
			activity.imageCode.setImageBitmap(bitmap);
		}
	}

}
