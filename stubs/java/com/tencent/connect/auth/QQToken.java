// Stand-in for the Tencent QQ SDK's sign-in token (not served by any registry here).
package com.tencent.connect.auth;

public class QQToken {
	private final String appId;
	private String openId;

	public QQToken(String appId) {
		this.appId = appId;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
}
