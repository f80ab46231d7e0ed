/*
 * Wraps a list of PatientBean entries; the same list reference goes in and out, and it is null
 * until set.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class PatientAddResultBean extends BaseBean {

	private static final long serialVersionUID = 5755912240747357806L;

	private List<PatientBean> patientList;

	public List<PatientBean> getPatientList() {
		return patientList;
	}

	public void setPatientList(List<PatientBean> patientList) {
		this.patientList = patientList;
	}

}
