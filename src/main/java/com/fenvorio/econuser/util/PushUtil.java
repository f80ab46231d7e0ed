/*
 * Sets the JPush alias and tag set for this device. setAlias and bindUserId send only an alias,
 * passing null tags. The tag methods edit one static set and resend the whole of it on every
 * change, so what JPush holds always matches that set.
 */
package com.fenvorio.econuser.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 极光推送的别名和标签。The tags last sent are kept here, since JPush only takes the whole set.
 */
public class PushUtil {

	/**
	 * Held only in memory, so after a process restart it starts empty and the first addTag sends
	 * just that one tag; LinkedHashSet keeps insertion order and ignores duplicates.
	 */
	private static final Set<String> tags = new LinkedHashSet<String>();

	/**
	 * 设置推送别名
	 */
	public static void setAlias(Context context, String alias) {
		JPushInterface.setAliasAndTags(context, alias, null);
	}

	/**
	 * 登录后以用户ID为推送别名
	 */
	public static void bindUserId(Context context, String userId) {
		setAlias(context, userId);
	}

	/**
	 * 只保留这一个标签
	 */
	public static void setPushTag(Context context, String tag) {
		tags.clear();
		tags.add(tag);
		// A copy is passed, so the library never holds a reference to the static set.
		JPushInterface.setTags(context, new LinkedHashSet<String>(tags));
	}

	/**
	 * 增加一个标签
	 */
	public static void addTag(Context context, String tag) {
		tags.add(tag);
		JPushInterface.setTags(context, new LinkedHashSet<String>(tags));
	}

	/**
	 * 去掉一个标签
	 */
	public static void removeTag(Context context, String tag) {
		tags.remove(tag);
		JPushInterface.setTags(context, new LinkedHashSet<String>(tags));
	}
}
