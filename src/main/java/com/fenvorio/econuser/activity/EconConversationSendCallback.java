/*
 * Records the outcome of sending one chat message on that message object, then refreshes the chat
 * adapter so the list reflects it.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconConversationBean;
import com.fenvorio.econuser.bean.SendMessageResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class EconConversationSendCallback implements ResultCallback {

	final EconConversationActivity activity;
	private final EconConversationBean message;
	EconConversationSendCallback(EconConversationActivity activity, EconConversationBean message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onResult(BaseBean result) {
		SendMessageResultBean sendResult = (SendMessageResultBean) result;
		if (sendResult != null) {
			// A "true" flag sets status 0, adopts the server's master consult id for later
			// requests, and stamps the message with the server's creation date. Any other flag, or
			// a null reply, sets status -1.
			if ("true".equals(result.getSuccess())) {
				//发送成功
				message.setSendStatus(0);
				activity.consultId = sendResult.getMasterConsultId();
				EconApplication.appVersion = activity.consultId;
				message.setConsultTime(sendResult.getCreateDate());
				activity.conversationAdapter.notifyDataSetChanged();
			} else {
				//发送错误
				message.setSendStatus(-1);
				activity.conversationAdapter.notifyDataSetChanged();
			}
		} else {
			//发送错误
			message.setSendStatus(-1);
			activity.conversationAdapter.notifyDataSetChanged();
		}
	}

}
