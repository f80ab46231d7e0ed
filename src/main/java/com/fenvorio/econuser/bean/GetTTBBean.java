/*
 * Carries two amounts, integralSum and consumeNum, both as strings exactly as set. Nothing here
 * parses them or keeps consumeNum within integralSum.
 */
package com.fenvorio.econuser.bean;

/**
 * 我的天天币
 */
public class GetTTBBean extends BaseBean {

	private static final long serialVersionUID = 7681251802517398025L;

	private String integralSum;
	private String consumeNum;
	
	public String getConsumeNum() {
		return consumeNum;
	}

	public void setConsumeNum(String consumeNum) {
		this.consumeNum = consumeNum;
	}

	public String getIntegralSum() {
		return integralSum;
	}

	public void setIntegralSum(String integralSum) {
		this.integralSum = integralSum;
	}

	
}
