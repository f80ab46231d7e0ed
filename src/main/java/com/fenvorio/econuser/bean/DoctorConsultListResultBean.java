/*
 * Wraps a list of consultation entries as one result object. The list is null until set, and the
 * getter returns the stored list itself, not a copy.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class DoctorConsultListResultBean extends BaseBean {

	/**
	 * 医生会话列表结果   bean
	 */
	private static final long serialVersionUID = -5967401589051636458L;
	private List<DoctorConsultBean> consultList;

	public List<DoctorConsultBean> getConsultList() {
		return consultList;
	}

	public void setConsultList(List<DoctorConsultBean> consultList) {
		this.consultList = consultList;
	}

}
