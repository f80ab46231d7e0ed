/*
 * Carries only a GetTTBBean, stored by reference in setTtbBean and returned unchanged by
 * getTtbBean.
 */
package com.fenvorio.econuser.bean;

/**
 * <b>功能描述：用户签到或分享BEAN，有返回TTB</b><br>
 *
 */
public class SignOrShareBean extends BaseBean {

	private static final long serialVersionUID = -1049205865593720472L;

	private GetTTBBean ttbBean;

	public GetTTBBean getTtbBean() {
		return ttbBean;
	}

	public void setTtbBean(GetTTBBean ttbBean) {
		this.ttbBean = ttbBean;
	}
	
}
