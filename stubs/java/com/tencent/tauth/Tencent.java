// Stand-in for the Tencent QQ SDK's entry point (not served by any registry here). Sign-in
// answers "cancelled" unless a test has set the account with setAccount; then the listener gets
// the openid as a real sign-in would hand it, and UserInfo hands out the profile.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	/** The QQ account sign-in hands back; null until a test sets it. */
	private static String[] account;

	private final QQToken token;

	private Tencent(String appId) {
		token = new QQToken(appId);
	}

	/** Sets the account sign-in hands back; a null openid means none (sign-in is cancelled). */
	public static void setAccount(String openid, String nickname, String gender, String picture) {
		account = openid == null ? null : new String[] { openid, nickname, gender, picture };
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/** Signs in; the listener gets {"openid": ...}, or onCancel when no account is set. */
	public void login(Activity activity, String scope, IUiListener listener) {
		if (account == null) {
			listener.onCancel();
			return;
		}
		token.setOpenId(account[0]);
		listener.onComplete(json("openid", account[0]));
	}

	public void logout(Context context) {
		token.setOpenId(null);
	}

	public QQToken getQQToken() {
		return token;
	}

	/** The signed-in profile as JSON (nickname, gender, figureurl_qq_2), or null when there is none. */
	public static JSONObject profile(QQToken token) {
		if (account == null || token.getOpenId() == null) {
			return null;
		}
		return json("nickname", account[1], "gender", account[2], "figureurl_qq_2", account[3]);
	}

	private static JSONObject json(String... keysAndValues) {
		JSONObject object = new JSONObject();
		try {
			for (int i = 0; i < keysAndValues.length; i += 2) {
				object.put(keysAndValues[i], keysAndValues[i + 1]);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return object;
	}
}
