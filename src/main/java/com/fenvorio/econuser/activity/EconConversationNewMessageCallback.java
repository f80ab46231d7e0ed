/*
 * Delivers the messages fetched after a new-message broadcast to the chat screen's
 * loadConversation. It reaches the activity through the receiver that started the fetch.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconConversationMsgListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class EconConversationNewMessageCallback implements ResultCallback {

	final EconConversationNewMessageReceiver listener;
	EconConversationNewMessageCallback(EconConversationNewMessageReceiver listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(BaseBean result) {
		listener.activity.loadConversation((EconConversationMsgListResultBean)result);
	}

}
