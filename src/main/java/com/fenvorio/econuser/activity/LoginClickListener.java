/*
 * Routes each LoginActivity button to its action by comparing the clicked view with the activity's
 * fields.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.R;

class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.imgCode) {
			// Each captcha reload runs on a new thread started by the tap.
			new Thread(activity.refreshCodeTask).start();
		} else if (v == activity.getCodeButton) {
			// 倒计时中不能再次获取
			if (activity.getString(R.string.getVerificationCodeStr).equals(
					activity.getCodeButton.getText().toString())) {
				// Reached only when the button label equals the string resource exactly; any other
				// label text blocks the request.
				activity.sendSmsCode();
			}
		} else if (v == activity.loginButton) {
			activity.login();
		} else if (v == activity.qqButton) {
			activity.loginQQ();
		} else if (v == activity.weixinButton) {
			activity.loginWeixin();
		}
	}

}
