/*
 * Holds one page of MsgCenterBean notices, with total, page and records kept as strings.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

/**
 * 分页的公告列表。page、records为字符串，使用前需转换为数字。
 */
public class IndexNoticeListBean extends BaseBean {
	private static final long serialVersionUID = -1790524318806642273L;

	/**
	 * A null or non-numeric value makes Integer.parseInt throw NumberFormatException, so check
	 * before converting.
	 */
	private String total;
	private String page;
	private String records;
	// 公告列表
	private List<MsgCenterBean> msgCenterList;

	public List<MsgCenterBean> getMsgCenterList() {
		return msgCenterList;
	}

	public void setMsgCenterList(List<MsgCenterBean> msgCenterList) {
		this.msgCenterList = msgCenterList;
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
