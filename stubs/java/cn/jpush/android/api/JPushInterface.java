// Stand-in for the JPush Android client's JPushInterface (not served by any registry here).
// No push server: it keeps the alias and tags it is given, for getAlias/getTags to read back.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
	public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
	public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

	private static String alias;
	private static Set<String> tags = Collections.emptySet();

	public static void setDebugMode(boolean debug) {
	}

	/**
	 * Empty in this stub, whereas the JPush SDK's init starts its push service and registration,
	 * so no registration broadcast ever comes.
	 */
	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	/** Sets the alias and the tags; a null argument leaves that one as it was. */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
		if (alias != null) {
			JPushInterface.alias = alias;
		}
		if (tags != null) {
			JPushInterface.tags = new LinkedHashSet<String>(tags);
		}
	}

	/** Replaces the tags. */
	public static void setTags(Context context, Set<String> tags) {
		setAliasAndTags(context, null, tags);
	}

	public static String getAlias() {
		return alias;
	}

	public static Set<String> getTags() {
		return Collections.unmodifiableSet(tags);
	}
}
