/*
 * Stores the unread message count fetched during launch in the application and announces it with a
 * broadcast.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.MyServiceUnReadMsgBean;
import com.fenvorio.econuser.callback.ResultCallback;

class UnReadMsgCallback implements ResultCallback {
	final AppLauncherTask parent;

	UnReadMsgCallback(AppLauncherTask parent)
	{
		this.parent = parent;
	}

	@Override
	public void onResult(BaseBean result) {

		// The count is kept on the application rather than the launcher activity, so it outlives
		// the launcher finishing right after run(). The broadcast goes through the context's
		// sendBroadcast, not LocalBroadcastManager.
		EconApplication.getInstance().setUnreadMessages((MyServiceUnReadMsgBean) result);

		//发送广播，通知更新未读消息
		Intent intent = new Intent("com.fenvorio.econuser.util.EconBroadcastContent.ACTION_MYSERVICE_UNREAD_MSG_NOTIFY");
		EconApplication.getInstance().sendBroadcast(intent);
	}

}
