/*
 * Pairs a list of PayRecordBean with the paging values page, records and total, all kept as
 * strings. They are stored as given; nothing here checks that the list size matches records or
 * derives total from them.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class PayRecordListResultBean extends BaseBean {
	private static final long serialVersionUID = -7301926187754302157L;

	private List<PayRecordBean> payRecordBeanList;
	private String page;
	private String records;
	private String total;

	public List<PayRecordBean> getPayRecordBeanList() {
		return payRecordBeanList;
	}

	public void setPayRecordBeanList(List<PayRecordBean> payRecordBeanList) {
		this.payRecordBeanList = payRecordBeanList;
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
