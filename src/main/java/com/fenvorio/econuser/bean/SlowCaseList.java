/*
 * Exposes page and records as strings and a DoctorBean list, each returned exactly as stored, with
 * no parsing of the paging values.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

/**
 * 慢病康复机构分页列表
 */
public class SlowCaseList extends BaseBean {
	private static final long serialVersionUID = 1L;

	private String page;
	private String records;
	private List<DoctorBean> doctorBeans;

	public List<DoctorBean> getDoctorBeans() {
		return doctorBeans;
	}

	public String getPage() {
		return page;
	}

	public String getRecords() {
		return records;
	}

}
