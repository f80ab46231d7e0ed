/*
 * Read-only view of one pending service: doctor, hospital, patient, time and service type. There
 * are no setters or constructor, so the private fields can only be filled by something that writes
 * them directly, such as a reflection-based deserializer.
 */
package com.fenvorio.econuser.bean;

/**
 * 待处理服务BEAN
 */
public class CurrentServiceBean extends BaseBean {
	private static final long serialVersionUID = 7342019837485930212L;

	private String doctorName;

	private String doctorImg;

	private String hospitalName;

	private String patientName;

	private String serviceTime;

	// chat, phone 或 plus
	private String serviceType;

	public String getDoctorName() {
		return doctorName;
	}

	public String getDoctorImg() {
		return doctorImg;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public String getServiceType() {
		return serviceType;
	}
}
