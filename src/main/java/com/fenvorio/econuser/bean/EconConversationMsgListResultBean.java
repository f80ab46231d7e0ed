/*
 * Wraps a list of chat message beans as one result object. The list is null until set and is
 * handed back by reference, with no copying or sorting.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class EconConversationMsgListResultBean extends BaseBean {

	/**
	 * 医生会话聊天记录  bean
	 */
	private static final long serialVersionUID = -6711912471199047323L;
	private List<EconConversationBean> conversationMsgList;

	public List<EconConversationBean> getConversationMsgList() {
		return conversationMsgList;
	}

	public void setConversationMsgList(
			List<EconConversationBean> conversationMsgList) {
		this.conversationMsgList = conversationMsgList;
	}

}
