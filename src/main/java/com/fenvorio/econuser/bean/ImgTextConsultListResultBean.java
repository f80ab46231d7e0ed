/*
 * Carries a list of ConsultBean records with a total count held as a string, which must be parsed
 * before use as a number.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class ImgTextConsultListResultBean extends BaseBean {
	private static final long serialVersionUID = 1304395360365228646L;

	private List<ConsultBean> consultList;
	private String total;

	public List<ConsultBean> getConsultList() {
		return consultList;
	}

	public void setConsultList(List<ConsultBean> consultList) {
		this.consultList = consultList;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
