/*
 * Pairs a hospital name with its DepartmentBean entries. DepartmentSelectResultBean holds a list
 * of these, forming a hospital-to-department tree, and the list here is null until set.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class HospitalBean extends BaseBean {
	private static final long serialVersionUID = 4174791432444603868L;

	private String hospitalName;
	private List<DepartmentBean> departmentList;

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public List<DepartmentBean> getDepartmentList() {
		return departmentList;
	}

	public void setDepartmentList(List<DepartmentBean> departmentList) {
		this.departmentList = departmentList;
	}

}
