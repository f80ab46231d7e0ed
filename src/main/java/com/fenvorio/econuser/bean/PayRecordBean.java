/*
 * Holds one payment line: doctor and patient names, a time, a type, an amount and a consume count,
 * all as strings. Nothing here parses money or time, so callers must convert remindMoney and
 * cousumeNum before doing arithmetic.
 */
package com.fenvorio.econuser.bean;

/**
 * 交易记录
 */
public class PayRecordBean extends BaseBean {
	private static final long serialVersionUID = 8460154925193300762L;

	private String doctorName;
	private String patientName;
	private String financialTime;
	private String type;
	/**
	 * Amount as text; a value such as "12.50" stays a string, and null passes through.
	 */
	private String remindMoney;
	private String cousumeNum;

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getFinancialTime() {
		return financialTime;
	}

	public void setFinancialTime(String financialTime) {
		this.financialTime = financialTime;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRemindMoney() {
		return remindMoney;
	}

	public void setRemindMoney(String remindMoney) {
		this.remindMoney = remindMoney;
	}

	public String getCousumeNum() {
		return cousumeNum;
	}

	public void setCousumeNum(String cousumeNum) {
		this.cousumeNum = cousumeNum;
	}

}
