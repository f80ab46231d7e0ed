/*
 * Holds one GetTTBBean reference, null until set; the getter returns that same reference.
 */
package com.fenvorio.econuser.bean;

public class OperDCBean extends BaseBean {

	private static final long serialVersionUID = 5677362234280434461L;

	private GetTTBBean ttbBean;

	public GetTTBBean getTtbBean() {
		return ttbBean;
	}

	public void setTtbBean(GetTTBBean ttbBean) {
		this.ttbBean = ttbBean;
	}

}
