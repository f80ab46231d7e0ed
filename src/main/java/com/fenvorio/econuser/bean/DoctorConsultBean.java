/*
 * Holds one entry of a doctor's consultation list as strings with plain accessors: the
 * consultation id, patient id and name, a nickname, a creation time, a description and an
 * evaluation marker.
 */
package com.fenvorio.econuser.bean;

/**
 * Defines no equals, hashCode or toString of its own; every setter stores the given string
 * unchanged.
 */
public class DoctorConsultBean extends BaseBean {

	/**
	 * 医生会话列表   bean
	 */
	private static final long serialVersionUID = 4595995488639330433L;
	private String masterConsultId;
	/**
	 * Kept as a string rather than a boolean, so nothing here limits it to two values or converts
	 * it.
	 */
	private String evaluation;// 是否评价了医生
	private String nickName;
	private String patientId;
	private String patientName;
	private String createTime;
	private String descriptorInfo;

	public String getEvaluation() {
		return evaluation;
	}

	public void setEvaluation(String evaluation) {
		this.evaluation = evaluation;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDescriptorInfo() {
		return descriptorInfo;
	}

	public void setDescriptorInfo(String descriptorInfo) {
		this.descriptorInfo = descriptorInfo;
	}

	public String getMasterConsultId() {
		return masterConsultId;
	}

	public void setMasterConsultId(String masterConsultId) {
		this.masterConsultId = masterConsultId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

}
