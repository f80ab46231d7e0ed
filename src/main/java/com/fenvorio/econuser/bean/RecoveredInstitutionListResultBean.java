/*
 * Paged list of RecoveredInstitutionBean summaries, with total and page counters held as strings
 * and the record count held as an int.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

/**
 * <b>功能描述：康复机构列表</b><br>
 * 
 */
public class RecoveredInstitutionListResultBean extends BaseBean {

	private static final long serialVersionUID = 3519088562157524742L;

	private String total;

	private String page;

	// 机构列表
	private List<RecoveredInstitutionBean> institutionList;

	// 记录条数
	private int records;

	public List<RecoveredInstitutionBean> getInstitutionList() {
		return institutionList;
	}

	public void setInstitutionList(List<RecoveredInstitutionBean> institutionList) {
		this.institutionList = institutionList;
	}

	/**
	 * Unlike total and page, records is an int, so it reads 0 rather than null when never set.
	 */
	public int getRecords() {
		return records;
	}

	public void setRecords(int records) {
		this.records = records;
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

}
