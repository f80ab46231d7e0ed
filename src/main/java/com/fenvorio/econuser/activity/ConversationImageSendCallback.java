/*
 * Updates one pending image message once its upload reply arrives. Success marks it sent with
 * status 0 and copies the server id, both image URLs and the creation time. A failed or null reply
 * marks it -1, and either way the conversation list is redrawn.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconConversationBean;
import com.fenvorio.econuser.bean.SendMessageResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ConversationImageSendCallback implements ResultCallback {
	private final EconConversationBean bean;
	final EconConversationActivity activity;
	ConversationImageSendCallback(EconConversationActivity econConversationActivity,EconConversationBean bean) {
		this.activity=econConversationActivity;
		this.bean=bean;
	}

	@Override
	public void onResult(BaseBean obj) {
		if (obj!=null) {
			SendMessageResultBean result=(SendMessageResultBean)obj;
			if ("true".equals(result.getSuccess())) {
				bean.setSendStatus(0);
				bean.setId(result.getId());
				bean.setBigImage(result.getBigImg());
				bean.setSmallImage(result.getSmallImg());
				bean.setConsultTime(result.getCreateDate());
				activity.conversationAdapter.notifyDataSetChanged();
				// The reply's master consult id becomes the activity's consultId and is also
				// stored in the static EconApplication.appVersion.
				activity.consultId=result.getMasterConsultId();
				EconApplication.appVersion=activity.consultId;
				
				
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
