/*
 * Carries a single page address string, stored and returned as given and null until set.
 */
package com.fenvorio.econuser.bean;

/**
 * 患者宣教消息BEAN：标题及页面地址
 */
public class PatientTeachingBean extends BaseBean {
	private static final long serialVersionUID = -2916467532185710379L;

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
