/*
 * Result of sending a message: the creation time, small and large image addresses, the owning
 * masterConsultId, a localImg string and a GetTTBBean, each stored and returned as set with no
 * checks.
 */
package com.fenvorio.econuser.bean;

/**
 * <b>功能描述：发送消息返回结果BEAN</b><br>
 * 
 */
public class SendMessageResultBean extends BaseBean {
	private static final long serialVersionUID = 3196845702864988301L;

	/** 创建时间 */
	private String createDate;

	/** 消息图片（小图） */
	private String smallImg;

	/** 消息图片（大图） */
	private String bigImg;

	private String masterConsultId;

	/**
	 * Held alongside smallImg and bigImg but set on its own; nothing here fills it from the other
	 * two.
	 */
	private String localImg;

	/**
	 * Stored by reference, so changes made to the GetTTBBean after setTtbBean show through
	 * getTtbBean.
	 */
	private GetTTBBean ttbBean;

	public String getLocalImg() {
		return localImg;
	}

	public void setLocalImg(String localImg) {
		this.localImg = localImg;
	}

	public String getMasterConsultId() {
		return masterConsultId;
	}

	public void setMasterConsultId(String masterConsultId) {
		this.masterConsultId = masterConsultId;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getSmallImg() {
		return smallImg;
	}

	public void setSmallImg(String smallImg) {
		this.smallImg = smallImg;
	}

	public String getBigImg() {
		return bigImg;
	}

	public void setBigImg(String bigImg) {
		this.bigImg = bigImg;
	}

	public GetTTBBean getTtbBean() {
		return ttbBean;
	}

	public void setTtbBean(GetTTBBean ttbBean) {
		this.ttbBean = ttbBean;
	}
	
}
