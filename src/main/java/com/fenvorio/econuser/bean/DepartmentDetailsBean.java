/*
 * Carries the detail view of one department: name, consult cost, hospital name, id and address,
 * description text and picture address, all as strings that stay null until set.
 */
package com.fenvorio.econuser.bean;

public class DepartmentDetailsBean extends BaseBean {

	private static final long serialVersionUID = 27126465944736L;

	private String deptName;
	private String consultCost;
	private String hosptailName;
	private String hosptailId;
	private String hosptailAddress;
	/**
	 * deptInfo is stored as given, with no length limit or formatting applied here.
	 */
	private String deptInfo;
	/**
	 * picUrl is a plain string, and no check is made that it is a well-formed address.
	 */
	private String picUrl;

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setConsultCost(String consultCost) {
		this.consultCost = consultCost;
	}

	public String getHosptailName() {
		return hosptailName;
	}

	public void setHosptailName(String hosptailName) {
		this.hosptailName = hosptailName;
	}

	public String getHosptailId() {
		return hosptailId;
	}

	public void setHosptailId(String hosptailId) {
		this.hosptailId = hosptailId;
	}

	public String getHosptailAddress() {
		return hosptailAddress;
	}

	public void setHosptailAddress(String hosptailAddress) {
		this.hosptailAddress = hosptailAddress;
	}

	public String getDeptInfo() {
		return deptInfo;
	}

	public void setDeptInfo(String deptInfo) {
		this.deptInfo = deptInfo;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

}
