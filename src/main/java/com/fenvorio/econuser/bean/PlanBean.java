/*
 * Describes one rehabilitation plan entry for a user, with its theme, content, image, date,
 * planned and completed counts, stage count, flags, timestamps and a GetTTBBean. Every value is
 * stored and returned exactly as set, with no parsing or checks, so counts and dates stay strings
 * and the two booleans start false until set.
 */
package com.fenvorio.econuser.bean;

public class PlanBean extends BaseBean {
	private static final long serialVersionUID = -8710119173988513841L;
	
	// 是否有效
	private boolean status;
	// 删除标示
	private String deleteFlag;
	// 按钮标示
	private String buttonFlag;
	// 康复图片
	private String picUrl;
	// 用户ID
	private String userId;
	// 康复日期
	private String recoveryDate;
	// 应康复次数
	private String showRecoveryPersonNum;
	// 已康复次数
	private String realRecoveryPersonNum;
	// 康复内容
	private String recoveryContent;
	// 康复分期次数
	private String recoveryStageNum;
	// 初期应康复次数
	private String initRecoveryPersonNum;
	// 康复主题
	private String recoveryName;
	// 创建日期
	private String createDate;
	// 修改日期
	private String modifyDate;

	//康复推送标志：true-打开，false-关闭
	private boolean recoveryPushFlag;
    
	/**
	 * Attached GetTTBBean, stored by reference through setTtbBean and returned unchanged.
	 */
	private GetTTBBean ttbBean;

	public GetTTBBean getTtbBean() {
		return ttbBean;
	}

	public void setTtbBean(GetTTBBean ttbBean) {
		this.ttbBean = ttbBean;
	}

	/**
	 * Uses a get prefix although the value is boolean, unlike isStatus; the field starts false, so
	 * pushing reads as closed until setRecoveryPushFlag(true) is called.
	 */
	public boolean getRecoveryPushFlag() {
		return recoveryPushFlag;
	}

	public void setRecoveryPushFlag(boolean recoveryPushFlag) {
		this.recoveryPushFlag = recoveryPushFlag;
	}

	/**
	 * Starts false, so a plan never passed to setStatus reads as not valid.
	 */
	public boolean isStatus() {
		return status;
	}


	public void setStatus(boolean status) {
		this.status = status;
	}


	/**
	 * Delete marker kept as a string; this class does not interpret its values.
	 */
	public String getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}


	public String getButtonFlag() {
		return buttonFlag;
	}


	public void setButtonFlag(String buttonFlag) {
		this.buttonFlag = buttonFlag;
	}


	public String getPicUrl() {
		return picUrl;
	}


	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}


	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRecoveryDate() {
		return recoveryDate;
	}


	public void setRecoveryDate(String recoveryDate) {
		this.recoveryDate = recoveryDate;
	}

	/**
	 * The planned count is a string, as are the completed, initial and stage counts; compare them
	 * only after parsing, since as text "10" sorts before "7".
	 */
	public String getShowRecoveryPersonNum() {
		return showRecoveryPersonNum;
	}


	public void setShowRecoveryPersonNum(String showRecoveryPersonNum) {
		this.showRecoveryPersonNum = showRecoveryPersonNum;
	}


	public String getRealRecoveryPersonNum() {
		return realRecoveryPersonNum;
	}


	public void setRealRecoveryPersonNum(String realRecoveryPersonNum) {
		this.realRecoveryPersonNum = realRecoveryPersonNum;
	}

	public String getRecoveryContent() {
		return recoveryContent;
	}


	public void setRecoveryContent(String recoveryContent) {
		this.recoveryContent = recoveryContent;
	}


	public String getRecoveryStageNum() {
		return recoveryStageNum;
	}


	public void setRecoveryStageNum(String recoveryStageNum) {
		this.recoveryStageNum = recoveryStageNum;
	}

	public String getInitRecoveryPersonNum() {
		return initRecoveryPersonNum;
	}


	public void setInitRecoveryPersonNum(String initRecoveryPersonNum) {
		this.initRecoveryPersonNum = initRecoveryPersonNum;
	}

	public String getRecoveryName() {
		return recoveryName;
	}

	public void setRecoveryName(String recoveryName) {
		this.recoveryName = recoveryName;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}
}
