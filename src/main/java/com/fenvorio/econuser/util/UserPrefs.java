/*
 * Wraps one SharedPreferences file, named after the application package and opened in private
 * mode, behind a lazily created singleton. Each generic put method writes one value and commits it
 * synchronously, and each get method returns the supplied default when the key is absent.
 * saveUser, clearUser and loadUser move a UserBean's eight profile strings, plus a login flag on
 * writes, under PrefKeys names.
 */
package com.fenvorio.econuser.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.fenvorio.econuser.bean.UserBean;

/**
 * 用户存储信息
 * 
 * 
 */
public class UserPrefs {

	private SharedPreferences prefs;

	private static UserPrefs instance = null;

	private UserPrefs(Context context) {

		String pkgName = context.getPackageName();

		// Naming the file after the package means every caller of getInstance shares the same
		// store.
		prefs = context.getSharedPreferences(pkgName, Context.MODE_PRIVATE);

	}

	/**
	 * 获取单例
	 * 
	 * @param context
	 * @return
	 */
	public static synchronized UserPrefs getInstance(Context context) {

		// Only the context from the first call is used; later calls ignore their argument, and
		// synchronized keeps concurrent first calls from building two instances.
		if (instance == null) {

			instance = new UserPrefs(context);

		}

		return instance;

	}

	/**
	 * 添加布尔值
	 * 
	 * @param key
	 * @param value
	 */
	public void putBoolean(String key, boolean value) {

		Editor editor = prefs.edit();

		editor.putBoolean(key, value);

		// commit writes to storage on the calling thread before returning; putString and putInt do
		// the same.
		editor.commit();

	}

	/**
	 * 获取存储布尔值
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public boolean getBoolean(String key, boolean defaultValue) {

		return prefs.getBoolean(key, defaultValue);

	}

	/**
	 * 添加String值
	 * 
	 * @param key
	 * @param value
	 */
	public void putString(String key, String value) {

		Editor editor = prefs.edit();

		editor.putString(key, value);

		editor.commit();

	}

	/**
	 * 获取存储String值
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public String getString(String key, String defaultValue) {

		return prefs.getString(key, defaultValue);

	}

	/**
	 * 添加int值
	 * 
	 * @param key
	 * @param value
	 */
	public void putInt(String key, int value) {

		Editor editor = prefs.edit();

		editor.putInt(key, value);

		editor.commit();

	}

	/**
	 * 获取存储int值
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public int getInt(String key, int defaultValue) {

		return prefs.getInt(key, defaultValue);

	}

	public void saveUser(UserBean user) {
		// A null user is ignored without error; otherwise all nine entries go into one editor and
		// are committed as a single batch.
		if (user != null) {
			Editor e = prefs.edit();
			e.putBoolean(PrefKeys.LOGIN, true);
			e.putString(PrefKeys.USER_ID, user.getId());
			e.putString(PrefKeys.USER_NAME, user.getUserName());
			e.putString(PrefKeys.NICK_NAME, user.getNickName());
			e.putString(PrefKeys.LOCAL_PIC, user.getLocalPic());
			e.putString(PrefKeys.LOGIN_TYPE, user.getLoginType());
			e.putString(PrefKeys.NET_PIC, user.getNetPic());
			e.putString(PrefKeys.CELLPHONE, user.getCellphone());
			e.putString(PrefKeys.SEX, user.getSex());
			e.commit();
		}
	}

	public void clearUser() {
		Editor e = prefs.edit();
		// The keys are set to false and to empty strings rather than removed, so loadUser
		// afterwards returns a UserBean of empty strings.
		e.putBoolean(PrefKeys.LOGIN, false);
		e.putString(PrefKeys.USER_ID, "");
		e.putString(PrefKeys.USER_NAME, "");
		e.putString(PrefKeys.NICK_NAME, "");
		e.putString(PrefKeys.LOCAL_PIC, "");
		e.putString(PrefKeys.LOGIN_TYPE, "");
		e.putString(PrefKeys.NET_PIC, "");
		e.putString(PrefKeys.CELLPHONE, "");
		e.putString(PrefKeys.SEX, "");
		e.commit();
	}

	public UserBean loadUser() {
		// The login flag is not checked: before any save, or after clearUser, every field comes
		// back as the empty default.
		UserBean user = new UserBean();
		user.setId(prefs.getString(PrefKeys.USER_ID, ""));
		user.setUserName(prefs.getString(PrefKeys.USER_NAME, ""));
		user.setNickName(prefs.getString(PrefKeys.NICK_NAME, ""));
		user.setLocalPic(prefs.getString(PrefKeys.LOCAL_PIC, ""));
		user.setLoginType(prefs.getString(PrefKeys.LOGIN_TYPE, ""));
		user.setNetPic(prefs.getString(PrefKeys.NET_PIC, ""));
		user.setCellphone(prefs.getString(PrefKeys.CELLPHONE, ""));
		user.setSex(prefs.getString(PrefKeys.SEX, ""));
		return user;
	}
}
