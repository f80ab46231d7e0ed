/*
 * Summary of one rehabilitation institution for list display: name, avatar URL and short
 * introduction, each a string stored and returned as set.
 */
package com.fenvorio.econuser.bean;

/**
 * 康复机构
 *
 */
public class RecoveredInstitutionBean extends BaseBean {

	private static final long serialVersionUID = 5672913576121228633L;
	// 简介
	private String synopsis;

	// 机构头像Url
	private String headUrl;

	// 机构名字
	private String agencyName;

	public String getSynopsis() {
		return synopsis;
	}

	public void setSynopsis(String synopsis) {
		this.synopsis = synopsis;
	}

	/**
	 * Kept as plain text; nothing here checks that it is a well-formed URL.
	 */
	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getAgencyName() {
		return agencyName;
	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

}
