/*
 * Gathers the home screen lists into one object: news, plan, health plan, pending service and
 * message center entries, each of its own bean type. Each list is stored by reference and stays
 * null until its setter runs. A section missing from the source therefore leaves that list null
 * rather than empty.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

/**
 * 首页数据
 */
public class IndexDataBean extends BaseBean {
	private static final long serialVersionUID = 4420968815230176319L;

	// 新闻资讯
	private List<NewsBean> newsList;
	// 计划活动
	private List<PlanBean> planList;
	// 健康计划
	private List<HealthPlanBean> healthPlanList;
	// 待处理服务
	private List<CurrentServiceBean> currentServiceList;
	// 消息中心
	private List<MsgCenterBean> msgCenterList;

	public List<NewsBean> getNewsList() {
		return newsList;
	}

	public void setNewsList(List<NewsBean> newsList) {
		this.newsList = newsList;
	}

	public List<PlanBean> getPlanList() {
		return planList;
	}

	public void setPlanList(List<PlanBean> planList) {
		this.planList = planList;
	}

	public void setHealthPlanList(List<HealthPlanBean> healthPlanList) {
		this.healthPlanList = healthPlanList;
	}

	public void setCurrentServiceList(List<CurrentServiceBean> currentServiceList) {
		this.currentServiceList = currentServiceList;
	}

	public void setMsgCenterList(List<MsgCenterBean> msgCenterList) {
		this.msgCenterList = msgCenterList;
	}

}
