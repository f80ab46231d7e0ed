/*
 * Maps one points code to its point amount. Both are strings, so integralNum must be parsed before
 * use, and parsing fails on null or non-numeric text.
 */
package com.fenvorio.econuser.bean;

public class IntegralConfigBean extends BaseBean {
	private static final long serialVersionUID = 1646032787156164062L;

	private String integralCode;
	private String integralNum;

	public String getIntegralCode() {
		return integralCode;
	}

	public void setIntegralCode(String integralCode) {
		this.integralCode = integralCode;
	}

	public String getIntegralNum() {
		return integralNum;
	}

	public void setIntegralNum(String integralNum) {
		this.integralNum = integralNum;
	}

}
