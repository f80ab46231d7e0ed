/*
 * Wraps a single TaskDetailsBean, returned as the same reference that was set and null before
 * that.
 */
package com.fenvorio.econuser.bean;

/**
 * 完成任务的结果
 */
public class TaskUpdateBean extends BaseBean {
	private static final long serialVersionUID = -6697834120981175546L;

	private TaskDetailsBean taskDetailsBean;

	public TaskDetailsBean getTaskDetailsBean() {
		return taskDetailsBean;
	}

	public void setTaskDetailsBean(TaskDetailsBean taskDetailsBean) {
		this.taskDetailsBean = taskDetailsBean;
	}
}
