/*
 * Wraps a list of DepartmentBean entries, each of which can carry its own doctor and disease
 * lists. The list is null until set.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class DepartmentDiseaseListBean extends BaseBean {

	private static final long serialVersionUID = 13546627723890L;

	private List<DepartmentBean> departmentList;

	public List<DepartmentBean> getDepartmentList() {
		return departmentList;
	}

	public void setDepartmentList(List<DepartmentBean> departmentList) {
		this.departmentList = departmentList;
	}

}
