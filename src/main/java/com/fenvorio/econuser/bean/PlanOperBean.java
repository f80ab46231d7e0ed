/*
 * Wraps a single PlanBean, holding and returning the same reference given to setPlan.
 */
package com.fenvorio.econuser.bean;

public class PlanOperBean extends BaseBean {
	private static final long serialVersionUID = 283687391312152666L;
	
	private PlanBean plan;

	public PlanBean getPlan() {
		return plan;
	}

	public void setPlan(PlanBean plan) {
		this.plan = plan;
	}
}
