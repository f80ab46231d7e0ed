/*
 * Wraps a list of ServiceLogBean entries and returns the same list reference that setLogList
 * received.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class ServiceLogListBean extends BaseBean {
	private static final long serialVersionUID = -7333111160251189953L;
	
	private List<ServiceLogBean> logList;

	public List<ServiceLogBean> getLogList() {
		return logList;
	}

	public void setLogList(List<ServiceLogBean> logList) {
		this.logList = logList;
	}
	
}
