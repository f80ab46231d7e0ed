/*
 * Mirrors VisitAMBean field for field with time, place and address strings; it is the type
 * VisitBean holds in pmBean, and values are kept as given.
 */
package com.fenvorio.econuser.bean;

public class VisitPMBean extends BaseBean {

	private static final long serialVersionUID = 24262085812715L;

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
