/*
 * Holds a list of PlanBean items, the same element type that IndexDataBean carries in its
 * planList.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

/**
 * 健康计划广告
 */
public class HealthPlanADBean extends BaseBean {
	private static final long serialVersionUID = -3126457089134862915L;

	private List<PlanBean> planList;

	public List<PlanBean> getPlanList() {
		return planList;
	}

	public void setPlanList(List<PlanBean> planList) {
		this.planList = planList;
	}
}
