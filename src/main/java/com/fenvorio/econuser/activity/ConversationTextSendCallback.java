/*
 * Applies the reply to a sent text message. Success sets status 0 and the server's creation time,
 * a failed or null reply sets -1, and the list is redrawn each time.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconConversationBean;
import com.fenvorio.econuser.bean.SendMessageResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ConversationTextSendCallback implements ResultCallback {
	private final EconConversationBean bean;
	final EconConversationActivity activity;

	ConversationTextSendCallback(EconConversationActivity econConversationActivity,EconConversationBean bean) {
		this.activity=econConversationActivity;
		this.bean=bean;
	}

	@Override
	public void onResult(BaseBean obj) {
		SendMessageResultBean result=(SendMessageResultBean)obj;
		if (result!=null) {
			// Unlike image sends, no id or image fields are copied; only the status, the time and
			// the consult id change.
			if ("true".equals(obj.getSuccess())) {
				bean.setSendStatus(0);
				activity.consultId=result.getMasterConsultId();
				EconApplication.appVersion=activity.consultId;
				bean.setConsultTime(result.getCreateDate());
				activity.conversationAdapter.notifyDataSetChanged();
			} else {
				bean.setSendStatus(-1);
				activity.conversationAdapter.notifyDataSetChanged();
			}

		} else {
			bean.setSendStatus(-1);
			activity.conversationAdapter.notifyDataSetChanged();
		}
	}
}
