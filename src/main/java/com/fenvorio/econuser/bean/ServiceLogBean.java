/*
 * One service log line made of a date, a description and a type string, none of which is parsed or
 * checked.
 */
package com.fenvorio.econuser.bean;

public class ServiceLogBean extends BaseBean {
	private static final long serialVersionUID = 5882568335647577329L;
	private String serviceDate;
	private String desc;
	/**
	 * Held as free text; this class defines no allowed values.
	 */
	private String type;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getServiceDate() {
		return serviceDate;
	}

	public void setServiceDate(String serviceDate) {
		this.serviceDate = serviceDate;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
