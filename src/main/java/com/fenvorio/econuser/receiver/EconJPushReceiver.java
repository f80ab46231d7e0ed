/*
 * Reacts to the push broadcasts delivered by the JPush SDK, choosing a handler by intent action.
 * Opened notifications are parsed from their JSON extra and routed to an article, chat,
 * questionnaire or main screen, or to the launcher. Received notifications may cancel the shown
 * notification and send chat broadcasts, then start an unread count task whose result
 * UnreadMsgCallback stores. Custom messages are rebroadcast only in test mode, and other actions
 * are only logged. Routing depends on static flags and the current user in EconApplication.
 */
package com.fenvorio.econuser.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.activity.AppLauncherActivity;
import com.fenvorio.econuser.activity.EconConversationActivity;
import com.fenvorio.econuser.activity.MainActivity;
import com.fenvorio.econuser.activity.MyQuestionnaireDetailsActivity;
import com.fenvorio.econuser.activity.NewsInfoDetailsBrowserActivity;
import com.fenvorio.econuser.task.UnreadCountTask;
import com.fenvorio.econuser.util.EconLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收JPush推送广播的Receiver
 */
public class EconJPushReceiver extends BroadcastReceiver {
	private final String tag = "ECON_JPUSH";
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// The extras text is built before any branch runs, so every action is logged with all its
		// extras.
		EconLog.logDebug(tag, "action:" + intent.getAction() + ", extras: " + bundleToString(bundle));
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			EconLog.logDebug(tag, "接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
		} 
		else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			EconLog.logDebug(tag, "接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			handleMessageReceived(context, bundle);
		} 
		else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			EconLog.logDebug(tag, "接收到推送下来的通知");
			// The notification id read here is used only to cancel this notification when its chat
			// is already on screen.
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			String extraString = bundle.getString(JPushInterface.EXTRA_EXTRA);
			handleNotificationReceived(extraString, context, notifactionId);
		} 
		else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			String extraString = bundle.getString(JPushInterface.EXTRA_EXTRA);
			handleNotificationOpened(extraString, context);
				
		} 
		else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			EconLog.logDebug(tag, "用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		} 
		else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
        	// Reads the flag from the intent itself and logs the change at error level.
        	boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        	EconLog.logError(tag,"action:" + intent.getAction() +" connected state change to "+connected);
        }
		else{
			EconLog.logDebug(tag, "Unhandled intent - " + intent.getAction());
		}
	}
	
	/**
	 * 处理打开通知的请求，具体数据在JSON的数据包信息中，需要解析
	 * @param extruString 通知附带的JSON数据
	 * @param context 
	 */
	private void handleNotificationOpened(String extruString, Context context) {
		// The fields keep their empty defaults when the extra is empty. getString throws
		// JSONException for a missing key, so fields read before that key keep their parsed values
		// and later ones stay empty.
		JSONObject jObj = null;
		String msgType = "";
		String serviceType = "";
		String notice = "";
		String msgId="";
		if (!TextUtils.isEmpty(extruString)) {
			try {
				jObj = new JSONObject(extruString);
				msgType = jObj.getString("cat");
				notice = jObj.getString("nid");
				msgId=jObj.getString("cmd");
				serviceType = jObj.getString("tid");
			} catch (JSONException e) {
				EconLog.logError(tag, e.getMessage());
			}
		}

		// The article type is checked before the login state, so an article opens even with no
		// current user. Any other type, including an empty one from an unparsed extra, is routed
		// by login state.
		if("article".equals(msgType)){
			// A running app opens the article directly by its nid value; otherwise the launcher
			// gets the parsed fields together with KEY_NOTIFY_START.
			if(EconApplication.initialized){
				//若程序正在运行，则打开对应的文章详情
				Intent intent = new Intent(context, NewsInfoDetailsBrowserActivity.class);
				intent.putExtra("KEY_NES_ID", notice);
				// A receiver's context is not an activity, so starting an activity from it needs
				// FLAG_ACTIVITY_NEW_TASK; every branch in this method sets it.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			else{
				Intent intent = new Intent(context, AppLauncherActivity.class);
				//若程序未在运行，则开启程序并打开对应的文章详情
				intent.putExtra("KEY_NOTIFY_START", true);
				intent.putExtra("KEY_NOTIFY_DATA", msgId);
				intent.putExtra("KEY_CONSULT_WAY", msgType);
				intent.putExtra("KEY_CONSULT_ID", notice);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
		//若用户已登录
		else if(EconApplication.getInstance().getCurrentUser()!=null){
			//跳转至会话界面
			if("chat".equals(msgType)){
				// For chat, the nid, cmd and tid values become the consult, doctor and patient
				// ids.
				Intent intent = new Intent(context, EconConversationActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("KEY_CONSULT_ID", notice);
				intent.putExtra("KEY_DOCTOR_ID", msgId);
				intent.putExtra("KEY_PATIENT_ID", serviceType);
				context.startActivity(intent);
			}
			//跳转至问卷详情
			else if("quession".equals(msgType)){
				// The url stays empty unless nid holds at least two parts separated by ";", and
				// only the first part is used as push id.
				String url = "";
				//通知中包含以";"分隔的推送记录id时，拼出问卷地址
				if(!TextUtils.isEmpty(notice)){
					if(notice.contains(";")){
						String[] msgArray = notice.split(";");
						// For example, nid "12;34" with cmd "7" gives
						// "/client/specilaQuesstionnaire/7&pushId=12", and with an empty cmd it
						// gives the list page ending in "?pushId=12". The value "12;" splits into
						// one part and leaves the url empty.
						if(msgArray!=null && msgArray.length >= 2){
							String pushId = msgArray[0];//问卷的推送记录id
							if(!TextUtils.isEmpty(msgId)){
								//进入定制的问卷列表页面
								url = "/client/specilaQuesstionnaire/" + 
								msgId + 
								"&pushId="+
								pushId;
							}
							else{
								//进入微问卷列表页面
								url = "/quession/quessionPage/quesstionList4App.html?pushId="+
								pushId;
								
							}
						}
					}
				}
				
				// The questionnaire activity starts even when the url is empty.
				Intent intent = new Intent(context, MyQuestionnaireDetailsActivity.class);
				intent.putExtra("KEY_MYQUESTIONNARIURL", url);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			//跳转至主界面
			else{
				Intent intent = new Intent(context, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
		else{
			// With no current user, every type other than article goes to the launcher, which gets
			// cmd under both KEY_NOTIFY_DATA and KEY_DOCTOR_ID.
			Intent intent = new Intent(context, AppLauncherActivity.class);
			//未登录，则开启程序
			intent.putExtra("KEY_NOTIFY_START", true);
			intent.putExtra("KEY_NOTIFY_DATA", msgId);
			intent.putExtra("KEY_CONSULT_WAY", msgType);
			intent.putExtra("KEY_CONSULT_ID", notice);
			intent.putExtra("KEY_PATIENT_ID", serviceType);
			intent.putExtra("KEY_DOCTOR_ID", msgId);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
	
	/**
	 * 处理接收到的通知
	 * @param extruString 通知附带的JSON数据
	 * @param context 
	 * @param notifyId 通知的id
	 */
	private void handleNotificationReceived(String extruString, Context context, int notifyId) {
		// Logs the raw extra, or the word null when there is none.
		if(extruString==null){
			EconLog.logDebug(tag, "null");
		}
		else{
			EconLog.logDebug(tag, extruString);
		}
		
		JSONObject jObj = null;
		String msgType = "";
		String serviceType = "";
		String notice = "";
		if (!TextUtils.isEmpty(extruString)) {
			try {
				jObj = new JSONObject(extruString);
				msgType = jObj.getString("cat");
				notice = jObj.getString("nid");
				serviceType = jObj.getString("tid");
			} catch (JSONException e) {
				EconLog.logError(tag, e.getMessage());
			}
		}
		
		//若为聊天消息，则刷新聊天界面
		if(EconApplication.isConversationShowing){
			if("chat".equals(msgType)){
				//比较通知中的会话id
				if(notice.equals(EconApplication.currentConsultId)){
					//去掉提示栏内指定的通知
					NotificationManager notificationManager = (NotificationManager)
							context.getSystemService(Context.NOTIFICATION_SERVICE);
					// The notification is removed only when its nid matches the consult currently
					// on screen; the new-message broadcast then carries the consult and patient
					// ids.
					notificationManager.cancel(notifyId);
					
					//发送实时消息带来的广播
					Intent msgNotifyIntent = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_NEW_MSG_NOTIFY");
					msgNotifyIntent.putExtra("KEY_CONSULT_ID", notice);
					msgNotifyIntent.putExtra("KEY_PATIENT_ID", serviceType);
					context.sendBroadcast(msgNotifyIntent);
				}
				
				//另外发送一个由推送带来的广播，询问是否刷新聊天列表项
				Intent msgListIntent = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_UPDATE_CONVERSATION_LIST");
				context.sendBroadcast(msgListIntent);
			}
		}
		
		// The unread count is queried for every received notification of any type, as long as a
		// user is logged in.
		if (EconApplication.getInstance().getCurrentUser() != null) {
			//查询是否有未看数据
			UnreadCountTask task = new UnreadCountTask(EconApplication.getInstance().getCurrentUser().getId());
			task.setListener(new UnreadMsgCallback(this));
			task.execute();
		}
	}
	
	// 打印所有的 intent extra 数据
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// The notification id is read as int and the connection state as boolean; every other key
		// is read as a string.
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	/**
	 * 处理接收到的推送自定义消息，发送一条带消息的广播
	 * @param context
	 * @param bundle
	 */
	private void handleMessageReceived(Context context, Bundle bundle){
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		// Outside test mode, custom messages are not broadcast.
		if(EconApplication.testMode){
			Intent pushMsgIntent = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.JPUSH_ACTION_PUSHMESSAGE");
			pushMsgIntent.putExtra("KEY_JPUSH_MESSAGE", message);
			// Nothing is sent for an empty message. A failure to parse the extras is only printed,
			// and the broadcast still goes out.
			if (!TextUtils.isEmpty(message)) {
				try {
					JSONObject result = new JSONObject(extras);
					if (result != null) {
						if (result.length() > 0) {
							EconLog.logDebug(tag,
									result.toString());
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				context.sendBroadcast(pushMsgIntent);
			}
		}
	}
}
