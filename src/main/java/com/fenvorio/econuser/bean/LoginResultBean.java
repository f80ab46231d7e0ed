/*
 * Returns the logged-in user together with a flag. The flag is a primitive boolean, so it reads
 * false when absent from the source.
 */
package com.fenvorio.econuser.bean;

/**
 * 登录结果
 */
public class LoginResultBean extends BaseBean {

	private static final long serialVersionUID = 3302945161478532271L;

	private UserBean user;

	/**
	 * map.count: whether the user already has a patient.
	 */
	private boolean count;

	public UserBean getUser() {
		return user;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}

	public boolean isCount() {
		return count;
	}

	public void setCount(boolean count) {
		this.count = count;
	}

}
