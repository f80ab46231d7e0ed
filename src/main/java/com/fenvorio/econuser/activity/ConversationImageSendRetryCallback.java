/*
 * Applies the reply to a resent image message in the same way as a first send. On success it sets
 * status 0 and copies the server id, the big and small image and the creation time. A failed or
 * null reply sets -1, and the list is redrawn in every case.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconConversationBean;
import com.fenvorio.econuser.bean.SendMessageResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ConversationImageSendRetryCallback implements ResultCallback {
	private final EconConversationBean bean;
	final EconConversationActivity activity;
	ConversationImageSendRetryCallback(EconConversationActivity econConversationActivity,EconConversationBean bean) {
		this.activity=econConversationActivity;
		this.bean=bean;
	}

	@Override
	public void onResult(BaseBean obj) {
		if (obj!=null) {
			final SendMessageResultBean result=(SendMessageResultBean)obj;
			if ("true".equals(result.getSuccess())) {
				bean.setSendStatus(0);
				bean.setId(result.getId());
				bean.setBigImage(result.getBigImg());
				bean.setSmallImage(result.getSmallImg());

				bean.setConsultTime(result.getCreateDate());
				activity.conversationAdapter.notifyDataSetChanged();
				// After a success, consultId and EconApplication.appVersion both hold the reply's
				// master consult id.
				activity.consultId=result.getMasterConsultId();
				EconApplication.appVersion=activity.consultId;
				
			} else {
				bean.setSendStatus(-1);
				activity.conversationAdapter.notifyDataSetChanged();
			}
			
		} else {
			// A null reply counts as a failed resend.
			bean.setSendStatus(-1);
			activity.conversationAdapter.notifyDataSetChanged();
		}
	}
}
