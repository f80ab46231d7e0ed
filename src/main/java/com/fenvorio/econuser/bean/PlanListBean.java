/*
 * Paged list of rehabilitation plans: the PlanBean entries for one page together with total, page
 * and records counters, all kept as strings exactly as set.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class PlanListBean extends BaseBean {
	private static final long serialVersionUID = 3094747213665645804L;
	
	/**
	 * None of total, page or records is checked against the size of planList.
	 */
	private String total;
	private String page;
	private String records;
	// 康复计划列表
	private List<PlanBean> planList;

	public List<PlanBean> getPlanList() {
		return planList;
	}

	public void setPlanList(List<PlanBean> planList) {
		this.planList = planList;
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
