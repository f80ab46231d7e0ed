/*
 * Holds a list of OrderPlusBean entries through a setter that stores the list reference as given.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class OrderPlusListResultBean extends BaseBean {
	private static final long serialVersionUID = -4409611356372452318L;

	private List<OrderPlusBean> consultList;

	public void setConsultList(List<OrderPlusBean> consultList) {
		this.consultList = consultList;
	}
}
