/*
 * Login screen for a phone number plus SMS code, or QQ and WeChat sign-in through the Tencent and
 * Umeng SDKs. onCreate makes a fresh UUID, creates the SDK clients, wires all buttons to one
 * LoginClickListener and loads the first captcha image on a background thread. Sending an SMS code
 * needs a valid phone and captcha text; it starts SendSmsCodeTask and queues a countdown message
 * to countdownHandler. Phone login needs a valid phone and SMS code and starts LoginTask.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.task.LoginTask;
import com.fenvorio.econuser.task.SendSmsCodeTask;
import com.fenvorio.econuser.util.TextUtil;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.UUID;

/**
 * 登录：手机号+短信验证码，QQ，微信
 */
public class LoginActivity extends BaseActivity {

	EditText phoneInput;
	EditText imgCodeInput;
	EditText codeInput;
	ImageView imgCode;
	TextView getCodeButton;
	View loginButton;
	View qqButton;
	View weixinButton;

	Tencent tencent;
	UMSocialService umSocialService;

	// 图形验证码的ID，获取图片和发送短信验证码时使用同一个
	String deviceUuid;

	/**
	 * The what value that marks countdown messages sent to countdownHandler.
	 */
	int countdownMessage = 200;
	// 图形验证码图片的消息
	int retryInterval = 300;
	/**
	 * The Bundle key that carries the countdown's seconds value.
	 */
	String timeExtraKey = "KEY_TIME";

	Handler countdownHandler = new LoginMessageHandler(this);

	/**
	 * Runs off the main thread, both at startup and on every tap on the captcha image.
	 */
	Runnable refreshCodeTask = new LoginCaptchaLoader(this);

	private View.OnClickListener clickListener = new LoginClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// A new id is made on every onCreate, and onCreate also reloads the captcha, so the image
		// and the id stay paired.
		deviceUuid = UUID.randomUUID().toString();
		tencent = Tencent.createInstance(getString(R.string.QQ_APP_ID), getApplicationContext());
		umSocialService = UMServiceFactory.getUMSocialService("com.umeng.login");
		initView();
		new Thread(refreshCodeTask).start();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		phoneInput = (EditText) findViewById(R.id.phoneNum);
		imgCodeInput = (EditText) findViewById(R.id.imgCodeInput);
		codeInput = (EditText) findViewById(R.id.codeInput);
		imgCode = (ImageView) findViewById(R.id.imageCode);
		getCodeButton = (TextView) findViewById(R.id.getCode);
		loginButton = findViewById(R.id.loginBtn);
		qqButton = findViewById(R.id.qqLogin);
		weixinButton = findViewById(R.id.weixinLogin);

		imgCode.setOnClickListener(clickListener);
		getCodeButton.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
		qqButton.setOnClickListener(clickListener);
		weixinButton.setOnClickListener(clickListener);
	}

	/**
	 * 手机号码为空或格式不对时提示，返回null
	 */
	final String checkPhone() {
		String phoneNum = phoneInput.getText().toString();
		if (TextUtils.isEmpty(phoneNum)) {
			showToast(this, getString(R.string.phoneNumberHintStr), Toast.LENGTH_LONG);
			return null;
		}
		if (!TextUtil.isPhoneNumber(phoneNum)) {
			showToast(this, getString(R.string.phoneNumErrorStr), Toast.LENGTH_LONG);
			return null;
		}
		return phoneNum;
	}

	/**
	 * 发送短信验证码并开始60秒倒计时
	 */
	final void sendSmsCode() {
		// The checks run phone first, then captcha text; only the first failure is toasted.
		String phoneNum = checkPhone();
		if (phoneNum == null) {
			return;
		}
		String captcha = imgCodeInput.getText().toString();
		if (TextUtils.isEmpty(captcha)) {
			showToast(this, getString(R.string.imgCodeIsNullStr), Toast.LENGTH_LONG);
			return;
		}
		SendSmsCodeTask task = new SendSmsCodeTask(this, phoneNum, captcha, deviceUuid);
		task.setListener(new LoginCheckPhoneListener(this));
		task.execute();

		// The countdown is queued as soon as the task starts, without waiting for its result: what
		// 200 and KEY_TIME 60, delivered after 1000 ms.
		Message msg = new Message();
		msg.what = countdownMessage;
		Bundle bundle = new Bundle();
		bundle.putInt(timeExtraKey, 60);
		msg.setData(bundle);
		countdownHandler.sendMessageDelayed(msg, 1000);
	}

	/**
	 * 手机号+验证码登录
	 */
	final void login() {
		String phoneNum = checkPhone();
		if (phoneNum == null) {
			return;
		}
		String code = codeInput.getText().toString();
		if (TextUtils.isEmpty(code)) {
			showToast(this, getString(R.string.codeIsNullStr), Toast.LENGTH_LONG);
			return;
		}
		// The fixed arguments "1" and three empty strings are passed as they stand.
		LoginTask task = new LoginTask(this, phoneNum, code, "1", "", "", "");
		task.execute();
	}

	final void loginQQ() {
		// The QQ login result arrives in LoginQQListener.
		tencent.login(this, "all", new LoginQQListener(this));
	}

	final void loginWeixin() {
		// The authorization result arrives in LoginWeixinAuthListener.
		umSocialService.doOauthVerify(this, SHARE_MEDIA.WEIXIN, new LoginWeixinAuthListener(this));
	}
}
