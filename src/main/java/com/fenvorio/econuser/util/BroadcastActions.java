/*
 * Holds the intent action strings the app broadcasts and listens for: push and new messages,
 * unread notices, login and logout, patient changes, finished purchases, ad updates and list
 * refreshes. Senders and receivers match only on the exact string, so changing a value disconnects
 * any receiver still registered under the old one. The shared package-style prefix keeps these
 * actions apart from the actions of other apps on the device.
 */
package com.fenvorio.econuser.util;

/**
 * 定义广播常用的类型常量 
 */
public class BroadcastActions {
	
	public static final String ACTION_PUSH_MESSAGE = "com.fenvorio.econuser.util.EconBroadcastContent.JPUSH_ACTION_PUSHMESSAGE";
	//通知：收到新消息
	public static final String ACTION_NEW_MSG_NOTIFY = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_NEW_MSG_NOTIFY";
	//通知：我的服务里的消息有未读 
	public static final String ACTION_MYSERVICE_UNREAD_MSG_NOTIFY = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYSERVICE_UNREAD_MSG_NOTIFY";
	//通知：登录成功
	public static final String ACTION_LOGIN_SUCCESS = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_LOGIN_SUCCESS";
	//通知：获取patient
	public static final String ACTION_GET_PATIENT = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_GET_PATIENT";
	//通知：删除当前patient
	public static final String ACTION_DEL_CURRENT_PATIENT = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_DEL_CURRENT_PATIENT";
	//通知：退出登录
	public static final String ACTION_LOGIN_LOGOFF = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_LOGIN_LOGOFF";
	//通知：我的医生列表更新
	public static final String ACTION_MYDOCTOR_UPDATE = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYDOCTOR_UPDATE";
	/**
	 * Unlike the action strings, this value carries no package prefix; it names a key rather than
	 * an action.
	 */
	public static final String KEY_JPUSH_MESSAGE = "KEY_JPUSH_MESSAGE";
	//购买图文咨询服务结束的通知
	public static final String ACTION_FINISH_BUYIMGTEXTCONSULT = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYIMGTEXTCONSULT";
	//购买电话咨询服务结束的通知
	public static final String ACTION_FINISH_BUYPHONECONSULT = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYPHONECONSULT";
	//购买加号服务结束的通知
	public static final String ACTION_FINISH_BUYORDERPLUS = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_FINISH_BUYORDERPLUS";
	//广告更新
	public static final String ACTION_UPDATE_AD = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_AD";
	//刷新健康计划列表
	public static final String ACTION_REFRESH_HEALTHPLAN_LIST ="com.fenvorio.econuser.util.EconBroadcastContent.ACTION_REFRESH_HEALTHPLAN_LIST";

    public static final String ACTION_UPDATE_CONVERSATION = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_CONVERSATION";

    public static final String ACTION_UPDATE_CONVERSATION_LIST="com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_CONVERSATION_LIST";

}
