/*
 * Holds the date, type and read flag of one message center entry. IndexDataBean and
 * IndexNoticeListBean both carry lists of it.
 */
package com.fenvorio.econuser.bean;

/**
 * 消息中心（公告）条目。标题存于content，日期存于createDate。
 */
public class MsgCenterBean extends BaseBean {
	private static final long serialVersionUID = 2874104530912375641L;

	// 创建日期
	private String createDate;
	// 消息类型：message 或 quession
	private String msgType;
	// 是否已读
	private boolean patientreadEnable;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	/**
	 * The flag defaults to false, so an entry whose source omits it reads as unread.
	 */
	public boolean isPatientreadEnable() {
		return patientreadEnable;
	}

	public void setPatientreadEnable(boolean patientreadEnable) {
		this.patientreadEnable = patientreadEnable;
	}

}
