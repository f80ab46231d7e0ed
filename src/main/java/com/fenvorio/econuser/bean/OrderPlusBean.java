/*
 * Extends ConsultBean with order-plus details: a phone number, three time strings (pre, plain and
 * real), a result, a service description and a GetTTBBean reference. All times and the result are
 * plain strings stored as given, with no parsing or range checks.
 */
package com.fenvorio.econuser.bean;

public class OrderPlusBean extends ConsultBean {
	private static final long serialVersionUID = 3092829872868011253L;

	private String phoneNum;
	private String plusPreTime;
	private String plusTime;
	private String plusRealTime;
	private String plusResult;
	private String serviceDesc;
	/**
	 * Held by reference; the getter returns the same object, so changes made to it show through
	 * this bean.
	 */
	private GetTTBBean ttbBean;

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getPlusPreTime() {
		return plusPreTime;
	}

	public void setPlusPreTime(String plusPreTime) {
		this.plusPreTime = plusPreTime;
	}

	public String getPlusTime() {
		return plusTime;
	}

	public void setPlusTime(String plusTime) {
		this.plusTime = plusTime;
	}

	public String getPlusRealTime() {
		return plusRealTime;
	}

	public void setPlusRealTime(String plusRealTime) {
		this.plusRealTime = plusRealTime;
	}

	public String getPlusResult() {
		return plusResult;
	}

	public void setPlusResult(String plusResult) {
		this.plusResult = plusResult;
	}

	public String getServiceDesc() {
		return serviceDesc;
	}

	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}

	public GetTTBBean getTtbBean() {
		return ttbBean;
	}

	public void setTtbBean(GetTTBBean ttbBean) {
		this.ttbBean = ttbBean;
	}

}
