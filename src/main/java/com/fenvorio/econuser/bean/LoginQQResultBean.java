/*
 * Carries the openid and profile fields returned by a third-party login: image path, sex and
 * nickname, all strings.
 */
package com.fenvorio.econuser.bean;

/**
 * QQ登录返回的openid和用户信息
 */
public class LoginQQResultBean extends BaseBean {

	private static final long serialVersionUID = -4409826530811712854L;

	/**
	 * Nothing here checks that openid is present or non-empty.
	 */
	private String openid;
	private String imgPath;
	/**
	 * sex is kept as sent, with no mapping to a fixed set of values.
	 */
	private String sex;
	private String nickName;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

}
