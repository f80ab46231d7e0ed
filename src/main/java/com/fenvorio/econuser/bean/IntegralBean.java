/*
 * Holds a points figure twice: integralSum as a raw string and showIntegralSum as a separate
 * display string. Neither is derived from the other here.
 */
package com.fenvorio.econuser.bean;

public class IntegralBean extends BaseBean {
	private static final long serialVersionUID = 1786229914243382009L;

	private String integralSum;
	private String showIntegralSum;

	public String getIntegralSum() {
		return integralSum;
	}

	public void setIntegralSum(String integralSum) {
		this.integralSum = integralSum;
	}

	public String getShowIntegralSum() {
		return showIntegralSum;
	}

	public void setShowIntegralSum(String showIntegralSum) {
		this.showIntegralSum = showIntegralSum;
	}

}
