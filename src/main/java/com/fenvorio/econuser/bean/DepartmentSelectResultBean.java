/*
 * Wraps a list of HospitalBean entries, each holding its own departments, which gives a
 * hospital-then-department tree. The list is null until set.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class DepartmentSelectResultBean extends BaseBean {

	private static final long serialVersionUID = 30200611123243L;

	private List<HospitalBean> hospitalList;

	public List<HospitalBean> getHospitalList() {
		return hospitalList;
	}

	public void setHospitalList(List<HospitalBean> hospitalList) {
		this.hospitalList = hospitalList;
	}

}
