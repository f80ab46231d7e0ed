/*
 * Copies an SMS verification code into an EditText. The constructor registers the observer with
 * the activity's ContentResolver, so creating one starts listening at once. Each change notice
 * makes onChange read the newest inbox message and put its first six-digit run into the input. The
 * resolver keeps this observer until unregister is called, so callers call it when the screen
 * closes.
 */
package com.fenvorio.econuser.util;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信验证码监听：收到短信后把其中的验证码填入输入框。Registers itself on the SMS provider when
 * created; unregister() removes it.
 */
public class SmsCodeObserver extends ContentObserver {

	private static final Uri SMS_URI = Uri.parse("content://sms/");
	private static final Uri INBOX_URI = Uri.parse("content://sms/inbox");
	/**
	 * find() takes the first six consecutive digits anywhere in the body, e.g. "code 123456, valid
	 * 5 min" yields 123456; a longer run of digits yields its first six.
	 */
	private static final Pattern CODE_PATTERN = Pattern.compile("\\d{6}");

	private Activity activity;
	private EditText codeInput;

	public SmsCodeObserver(Activity activity, Handler handler, EditText codeInput) {
		super(handler);
		this.activity = activity;
		this.codeInput = codeInput;
		// true asks for notices on descendant URIs too, so a change to one inbox row also calls
		// onChange.
		activity.getContentResolver().registerContentObserver(SMS_URI, true, this);
	}

	@Override
	public void onChange(boolean selfChange) {
		// 读取最新一条收件箱短信
		Cursor cursor = activity.getContentResolver().query(INBOX_URI, new String[] { "body" }, null, null, "date desc");
		if (cursor == null) {
			return;
		}
		try {
			// An empty inbox, or a body with no six-digit run, leaves the input unchanged.
			if (cursor.moveToFirst()) {
				Matcher matcher = CODE_PATTERN.matcher(cursor.getString(cursor.getColumnIndex("body")));
				if (matcher.find()) {
					codeInput.setText(matcher.group());
				}
			}
		} finally {
			cursor.close();
		}
	}

	public void unregister() {
		activity.getContentResolver().unregisterContentObserver(this);
	}
}
