/*
 * Wraps a list of VisitBean days, stored and returned as the same reference.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class VisitListBean extends BaseBean {

	private static final long serialVersionUID = 8178876230153L;

	private List<VisitBean> visitList;

	public List<VisitBean> getVisitList() {
		return visitList;
	}

	public void setVisitList(List<VisitBean> visitList) {
		this.visitList = visitList;
	}

}
