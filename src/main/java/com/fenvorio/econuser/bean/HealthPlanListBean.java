/*
 * Wraps a list of HealthPlanBean entries. HealthPlanADBean, by contrast, holds PlanBean items.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

/**
 * 健康计划列表（某一天的服务与康复任务）
 */
public class HealthPlanListBean extends BaseBean {
	private static final long serialVersionUID = 5209357143865237604L;

	private List<HealthPlanBean> planList;

	public List<HealthPlanBean> getPlanList() {
		return planList;
	}

	public void setPlanList(List<HealthPlanBean> planList) {
		this.planList = planList;
	}
}
