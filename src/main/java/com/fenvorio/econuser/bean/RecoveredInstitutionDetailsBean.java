/*
 * Full detail of one rehabilitation institution, repeating the summary fields of
 * RecoveredInstitutionBean and adding a longer introduction, a phone number, an address and a bbs
 * string. It does not extend RecoveredInstitutionBean, so the two are separate types and values
 * must be copied field by field to move between them.
 */
package com.fenvorio.econuser.bean;

/**
 * 康复机构详情
 *
 */
public class RecoveredInstitutionDetailsBean extends BaseBean {

	private static final long serialVersionUID = 4772865727114437011L;
	// 介绍
	private String information;

	// 电话
	private String tel;

	// 简介
	private String synopsis;

	// 机构头像Url
	private String headUrl;

	// 机构名字
	private String agencyName;

	private String bbs;

	// 地址
	private String adress;

	public String getInformation() {
		return information;
	}

	public void setInformation(String information) {
		this.information = information;
	}

	/**
	 * Phone number kept as a free string, with no format checks.
	 */
	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getSynopsis() {
		return synopsis;
	}

	public void setSynopsis(String synopsis) {
		this.synopsis = synopsis;
	}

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

	public String getBbs() {
		return bbs;
	}

	public void setBbs(String bbs) {
		this.bbs = bbs;
	}

	public String getAdress() {
		return adress;
	}

	public void setAdress(String adress) {
		this.adress = adress;
	}

}
