/*
 * Holds one task's plan id, video address and status string, all stored as given and null until
 * set.
 */
package com.fenvorio.econuser.bean;

/**
 * 康复任务
 */
public class TaskDetailsBean extends BaseBean {
	private static final long serialVersionUID = 7458810236907725183L;

	// 康复计划ID
	private String planId;
	// 视频地址
	private String videoUrl;
	// 任务状态：0、1-未完成，2-已完成
	private String recoveryStageStatus;

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getRecoveryStageStatus() {
		return recoveryStageStatus;
	}

	/**
	 * Stores any string; the values listed for this field are not checked, so an unexpected value
	 * is kept as is.
	 */
	public void setRecoveryStageStatus(String recoveryStageStatus) {
		this.recoveryStageStatus = recoveryStageStatus;
	}
}
