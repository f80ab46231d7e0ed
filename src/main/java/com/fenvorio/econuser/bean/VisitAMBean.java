/*
 * Holds one visit slot's time, place and address as strings. VisitPMBean has the same three
 * fields, but the classes are unrelated by type, so values must be copied field by field.
 */
package com.fenvorio.econuser.bean;

public class VisitAMBean extends BaseBean {

	private static final long serialVersionUID = 29058675442692L;

	private String visitTime;
	private String visitPlace;
	private String visitAddress;

	public String getVisitTime() {
		return visitTime;
	}

	public void setVisitTime(String visitTime) {
		this.visitTime = visitTime;
	}

	public String getVisitPlace() {
		return visitPlace;
	}

	public void setVisitPlace(String visitPlace) {
		this.visitPlace = visitPlace;
	}

	public String getVisitAddress() {
		return visitAddress;
	}

	public void setVisitAddress(String visitAddress) {
		this.visitAddress = visitAddress;
	}

}
