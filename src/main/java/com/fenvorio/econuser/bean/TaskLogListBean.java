/*
 * Wraps TaskLogBean entries in one list; the getter returns the stored reference, which is null
 * until the setter runs.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

/**
 * 任务日志列表
 */
public class TaskLogListBean extends BaseBean {
	private static final long serialVersionUID = 2907316498254518370L;

	private List<TaskLogBean> taskLogList;

	public List<TaskLogBean> getTaskLogList() {
		return taskLogList;
	}

	public void setTaskLogList(List<TaskLogBean> taskLogList) {
		this.taskLogList = taskLogList;
	}
}
