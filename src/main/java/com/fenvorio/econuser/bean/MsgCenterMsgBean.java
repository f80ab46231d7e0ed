/*
 * Holds one message list entry: title, content, link, doctor family name, hospital name, creation
 * date and a read flag.
 */
package com.fenvorio.econuser.bean;

/**
 * 消息列表条目
 */
public class MsgCenterMsgBean extends BaseBean {
	private static final long serialVersionUID = -3519062784120458817L;

	// 标题
	private String newsTitile;
	// 内容
	private String newsContent;
	// 消息链接
	private String messageUrl;
	// 医生姓名
	private String familyName;
	// 医院名称
	private String hospitalName;
	// 创建时间
	private String createDate;
	// 是否已读
	private boolean isRead;

	public String getNewsTitile() {
		return newsTitile;
	}

	public void setNewsTitile(String newsTitile) {
		this.newsTitile = newsTitile;
	}

	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}

	public void setMessageUrl(String messageUrl) {
		this.messageUrl = messageUrl;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	/**
	 * createDate is a raw string whose format is whatever the source sent.
	 */
	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * Under JavaBeans naming, getIsRead and setIsRead both resolve to a property called isRead.
	 * Renaming one without the other splits that property in tools that match accessors by name.
	 */
	public boolean getIsRead() {
		return isRead;
	}

	public void setIsRead(boolean isRead) {
		this.isRead = isRead;
	}

}
