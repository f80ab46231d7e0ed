/*
 * Holds one record line: a creation date, an integral name, a consume number, and the doctor,
 * service and patient names, all as strings. Values are stored exactly as given, so an amount such
 * as "-5" keeps its sign as text and must be parsed before summing.
 */
package com.fenvorio.econuser.bean;

/**
 * 悦悦币收支记录
 */
public class TTBPayRecordBean extends BaseBean {
	private static final long serialVersionUID = -2650361128405574117L;

	private String createDate;
	private String integralName;
	/**
	 * Spelled consumeNum here but cousumeNum in PayRecordBean, so mapping code must use each
	 * class's own name.
	 */
	private String consumeNum;
	private String doctorName;
	private String serviceName;
	private String patientName;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getIntegralName() {
		return integralName;
	}

	public void setIntegralName(String integralName) {
		this.integralName = integralName;
	}

	public String getConsumeNum() {
		return consumeNum;
	}

	public void setConsumeNum(String consumeNum) {
		this.consumeNum = consumeNum;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

}
