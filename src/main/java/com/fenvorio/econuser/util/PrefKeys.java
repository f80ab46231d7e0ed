/*
 * Holds the key names under which user data is stored in preferences. UserPrefs.saveUser and
 * clearUser write nine of them (the login flag plus eight profile strings) and loadUser reads the
 * eight strings; the remaining keys are used by none of those three methods.
 */
package com.fenvorio.econuser.util;

/**
 * 存储信息key
 * 
 * 
 */
public class PrefKeys {
	/**
	 * 用户存储信息--是否已经登陆
	 */
	public static final String LOGIN = "login";

	/**
	 * 用户存储信息--用户名
	 */
	public static final String USER_NAME = "userName";

	/**
	 * 用户存储信息--用户ID
	 */
	public static final String USER_ID = "userID";

	/**
	 * 用户存储信息--性别
	 */
	public static final String SEX = "sex";

	/**
	 * 用户存储信息--昵称
	 */
	public static final String NICK_NAME = "nickName";

	/**
	 * 用户存储信息--网络头像地址
	 */
	public static final String NET_PIC = "netPic";

	/**
	 * 用户存储信息--本地头像地址
	 */
	public static final String LOCAL_PIC = "localPic";

	/**
	 * 用户存储信息--手机号
	 */
	public static final String CELLPHONE = "cellphone";

	/**
	 * 用户存储信息--登录类型
	 */
	public static final String LOGIN_TYPE = "loginType";

	/**
	 * 用户存储信息--密码
	 */
	public static final String PWD = "pwd";

	/**
	 * 用户存储信息--最近一次签到时间
	 */
	public static final String SIGN_DATE = "sign_date";

	/**
	 * 用户存储信息--是否是第一天使用
	 */
	public static final String IS_FIRST = "is_first";
	
	/**
	 * None of UserPrefs's user methods write this key.
	 */
	public static final String IS_STOP_PUSH = "is_stop_push";

	/**
	 * 健康档案患者标识
	 */
	public static final String HEALTH_FILE_PATIENT_ID = "healthFile_patientId";

}
