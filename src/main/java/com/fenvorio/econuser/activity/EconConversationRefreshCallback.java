/*
 * Finishes a pull-down history load. Older messages go to addHistoryMessages, then the list's
 * refresh indicator is ended, even when the result is null.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.EconConversationMsgListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class EconConversationRefreshCallback implements ResultCallback {

	final EconConversationRefreshListener listener;
	EconConversationRefreshCallback(EconConversationRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(BaseBean result) {
		listener.activity.addHistoryMessages((EconConversationMsgListResultBean)result);
		listener.activity.listView.onRefreshComplete();
	}

}
