/*
 * Records one log line for a task: a modification date, the task name and its status, all as
 * strings stored unchecked.
 */
package com.fenvorio.econuser.bean;

/**
 * 任务日志
 */
public class TaskLogBean extends BaseBean {
	private static final long serialVersionUID = -1586352470873406127L;

	// 修改日期
	private String modifyDate;
	// 任务名称
	private String stageName;
	// 任务状态
	private String recoveryStageStatus;

	public String getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getStageName() {
		return stageName;
	}

	public void setStageName(String stageName) {
		this.stageName = stageName;
	}

	public String getRecoveryStageStatus() {
		return recoveryStageStatus;
	}

	/**
	 * Same name and type as the status field in TaskDetailsBean, so a status copies across as
	 * plain text; neither class checks its value.
	 */
	public void setRecoveryStageStatus(String recoveryStageStatus) {
		this.recoveryStageStatus = recoveryStageStatus;
	}
}
