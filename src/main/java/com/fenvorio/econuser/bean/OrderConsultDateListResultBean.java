/*
 * Wraps the list of OrderConsultDateBean days; the stored list is returned as is and stays null
 * until set.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class OrderConsultDateListResultBean extends BaseBean {
	private static final long serialVersionUID = 2957144093386810347L;

	private List<OrderConsultDateBean> dateList;

	public List<OrderConsultDateBean> getDateList() {
		return dateList;
	}

	public void setDateList(List<OrderConsultDateBean> dateList) {
		this.dateList = dateList;
	}
}
