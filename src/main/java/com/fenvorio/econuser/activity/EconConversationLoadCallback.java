/*
 * Casts the fetched conversation to EconConversationMsgListResultBean and hands it to the chat
 * screen's loadConversation. A null result is passed through unchanged.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconConversationMsgListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class EconConversationLoadCallback implements ResultCallback {

	final EconConversationActivity activity;
	EconConversationLoadCallback(EconConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		activity.loadConversation((EconConversationMsgListResultBean)result);
	}

}
