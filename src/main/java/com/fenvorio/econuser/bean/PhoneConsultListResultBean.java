/*
 * Result wrapper holding a list of PhoneConsultBean consultations, passed in and handed back as
 * the same list reference.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class PhoneConsultListResultBean extends BaseBean {
	private static final long serialVersionUID = -5255553087874824181L;

	private List<PhoneConsultBean> consultList;

	public List<PhoneConsultBean> getConsultList() {
		return consultList;
	}

	public void setConsultList(List<PhoneConsultBean> consultList) {
		this.consultList = consultList;
	}
}
