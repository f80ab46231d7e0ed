/*
 * Carries one page of message-center messages: the list of messages plus the paging figures total,
 * page and records. All three are kept as strings, so any parsing is left to callers, and the
 * accessors only store and return values without checks.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

/**
 * 分页的消息列表
 */
public class MsgCenterMsgListBean extends BaseBean {
	private static final long serialVersionUID = 6150287346601937420L;

	private String total;
	private String page;
	private String records;
	// 消息列表
	private List<MsgCenterMsgBean> msgList;

	public List<MsgCenterMsgBean> getMsgList() {
		return msgList;
	}

	public void setMsgList(List<MsgCenterMsgBean> msgList) {
		this.msgList = msgList;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getRecords() {
		return records;
	}

	public void setRecords(String records) {
		this.records = records;
	}

}
