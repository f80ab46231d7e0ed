/*
 * Wraps a list of PatientBean entries, the same shape as PatientAddResultBean; the list reference
 * is stored and returned unchanged.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class PatientListResultBean extends BaseBean {
	private static final long serialVersionUID = 4485389700559459833L;

	private List<PatientBean> patientList;

	public List<PatientBean> getPatientList() {
		return patientList;
	}

	public void setPatientList(List<PatientBean> patientList) {
		this.patientList = patientList;
	}

}
