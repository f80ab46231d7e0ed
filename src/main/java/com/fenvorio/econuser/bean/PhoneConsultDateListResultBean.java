/*
 * Result wrapper holding the list of PhoneConsultDateBean entries, each a date with its time
 * slots, stored and returned as the same list reference.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class PhoneConsultDateListResultBean extends BaseBean {
	private static final long serialVersionUID = 5684761962511642531L;

	private List<PhoneConsultDateBean> dateList;

	public List<PhoneConsultDateBean> getDateList() {
		return dateList;
	}

	public void setDateList(List<PhoneConsultDateBean> dateList) {
		this.dateList = dateList;
	}
}
