/*
 * Takes an openid, nickname, sex and head image address through setters; the values are stored
 * exactly as given and start null.
 */
package com.fenvorio.econuser.bean;

/**
 * 微信登录用户信息
 */
public class WeiXinLoginUserBean extends BaseBean {

	private static final long serialVersionUID = 5190442380178364125L;

	private String openid;
	private String nickName;
	private String sex;
	private String headImg;

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

}
