// Stand-in for the Umeng social SDK's service (not served by any registry here): WeChat sign-in
// and the share panel. Sign-in answers "cancelled" unless a test has set the account with
// setAccount; sharing keeps only what the last opened share panel was given.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
	/** The WeChat profile sign-in hands back; null until a test sets it. */
	private static Map<String, Object> account;
	private static UMSocialService lastShare;

	private String shareContent;
	private String shareTitle;
	private String shareImage;
	private String targetUrl;

	/** Sets the account sign-in hands back; a null openid means none (sign-in is cancelled). */
	public static void setAccount(String openid, String nickname, String sex, String headimgurl) {
		if (openid == null) {
			account = null;
			return;
		}
		account = new HashMap<String, Object>();
		account.put("openid", openid);
		account.put("nickname", nickname);
		account.put("sex", sex);
		account.put("headimgurl", headimgurl);
	}

	/** Signs in on the platform. */
	public void doOauthVerify(Context context, SHARE_MEDIA media, UMAuthListener listener) {
		listener.onStart(media);
		if (account == null) {
			listener.onCancel(media);
			return;
		}
		Bundle value = new Bundle();
		value.putString("uid", (String) account.get("openid"));
		listener.onComplete(value, media);
	}

	/** Fetches the signed-in account's profile: openid, nickname, sex, headimgurl. */
	public void getPlatformInfo(Context context, SHARE_MEDIA media, UMDataListener listener) {
		listener.onStart();
		if (account == null) {
			listener.onComplete(-1, null);
			return;
		}
		listener.onComplete(200, new HashMap<String, Object>(account));
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareTitle(String title) {
		shareTitle = title;
	}

	public void setShareImage(String imageUrl) {
		shareImage = imageUrl;
	}

	public void setTargetUrl(String url) {
		targetUrl = url;
	}

	/** Opens the share panel with what was set on this service. */
	public void openShare(Activity activity, boolean forceLogin) {
		lastShare = this;
	}

	/** The service whose share panel was opened last, or null. */
	public static UMSocialService getLastShare() {
		return lastShare;
	}

	public String getShareContent() {
		return shareContent;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public String getShareImage() {
		return shareImage;
	}

	public String getTargetUrl() {
		return targetUrl;
	}
}
