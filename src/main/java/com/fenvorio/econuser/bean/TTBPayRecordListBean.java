/*
 * Pairs a list of TTBPayRecordBean with the paging values page, records and total, each kept as a
 * string. The paging strings are stored unchecked, so turning them into numbers and handling null
 * is left to callers.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class TTBPayRecordListBean extends BaseBean {
	private static final long serialVersionUID = 5123927470581342086L;

	private List<TTBPayRecordBean> ttbList;
	private String page;
	private String records;
	private String total;

	public List<TTBPayRecordBean> getTtbList() {
		return ttbList;
	}

	public void setTtbList(List<TTBPayRecordBean> ttbList) {
		this.ttbList = ttbList;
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

	public void setTotal(String total) {
		this.total = total;
	}

}
