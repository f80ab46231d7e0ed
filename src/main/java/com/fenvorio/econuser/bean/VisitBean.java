/*
 * Groups one visit day string with a VisitAMBean and a VisitPMBean. Either half may be null until
 * set, so callers must check each before reading its time, place or address.
 */
package com.fenvorio.econuser.bean;

public class VisitBean extends BaseBean {

	private static final long serialVersionUID = 766428796243L;

	private String visitDay;
	private VisitAMBean amBean;
	private VisitPMBean pmBean;

	public String getVisitDay() {
		return visitDay;
	}

	public void setVisitDay(String visitDay) {
		this.visitDay = visitDay;
	}

	public VisitAMBean getAmBean() {
		return amBean;
	}

	public void setAmBean(VisitAMBean amBean) {
		this.amBean = amBean;
	}

	public VisitPMBean getPmBean() {
		return pmBean;
	}

	public void setPmBean(VisitPMBean pmBean) {
		this.pmBean = pmBean;
	}

}
