/*
 * Stores the unread message counts returned by the task that EconJPushReceiver starts, then
 * announces the change with an app-wide broadcast.
 */
package com.fenvorio.econuser.receiver;

import android.content.Intent;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MyServiceUnReadMsgBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * 未读‘我的服务的消息条数‘回调函数
 */
class UnreadMsgCallback implements ResultCallback {
	final EconJPushReceiver receiver;
	
	UnreadMsgCallback(EconJPushReceiver pr) {
		receiver = pr;
	}

	@Override
	public void onResult(BaseBean result) {
		MyServiceUnReadMsgBean bean = (MyServiceUnReadMsgBean) result;
		// The cast expects the task to deliver a MyServiceUnReadMsgBean. The counts are kept on
		// the application object, and the broadcast carries no extras.
		EconApplication.getInstance().setUnreadMessages(bean);
		//发送未读消息数更新的广播
		Intent unReadMsgIntent = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYSERVICE_UNREAD_MSG_NOTIFY");
		EconApplication.getInstance().sendBroadcast(unReadMsgIntent);
	}
}
