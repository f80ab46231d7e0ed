/*
 * Callbacks for the outcome of a login, one for success and one for failure, plus a fixed key
 * string.
 */
package com.fenvorio.econuser.callback;

public interface LoginResultListener {

	public static final String LOGIN_RESULT_KEY = "com.fenvorio.econuser.listener.LoginResultListener.key";
	/**
	 * 登陆成功后回调
	 */
	void onLoginSuccess();

	/**
	 * 登陆失败后回调
	 */
	void onLoginFailed();
}
