/*
 * One page of course-of-disease entries. dcList holds the entries, and page, records and total
 * carry paging figures as strings that must be parsed before use.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class HealthFileDCListBean extends BaseBean {

	private static final long serialVersionUID = 6340935407225601877L;

	private List<HealthFileDCBean> dcList;
	/**
	 * A null or non-numeric page makes number parsing fail.
	 */
	private String page;
	private String records;
	private String total;

	public List<HealthFileDCBean> getDcList() {
		return dcList;
	}

	public void setDcList(List<HealthFileDCBean> dcList) {
		this.dcList = dcList;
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
