/*
 * Describes one patient: name, sex, age, birthday, phone, disease text and ids, complication, and
 * the hospital and department by both id and name. Every field is a String, so age and birthday
 * are text that callers must parse. MyDoctorItemClickListener builds one from a DoctorBean with
 * only the name and the BaseBean id set, so readers must expect the other fields to be null.
 */
package com.fenvorio.econuser.bean;

public class PatientBean extends BaseBean {
	private static final long serialVersionUID = 8955828280338012781L;

	private String disease;
	private String patientName;
	private String sex;
	/**
	 * Age as text, kept apart from patientBrithday; nothing here derives one from the other, so
	 * they can disagree.
	 */
	private String age;
	private String hospitalName;
	private String departmentName;
	/**
	 * Hospital and department each have an id and a name set independently; nothing checks that a
	 * pair matches.
	 */
	private String hospitalId;
	private String departmentId;
	/**
	 * Several ids held in one string; no separator is parsed here, so splitting is left to
	 * callers.
	 */
	private String diseaseIds;
	private String patientBrithday;
	private String phoneNum;
	private String complication;

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getDiseaseIds() {
		return diseaseIds;
	}

	public void setDiseaseIds(String diseaseIds) {
		this.diseaseIds = diseaseIds;
	}

	public String getPatientBrithday() {
		return patientBrithday;
	}

	public void setPatientBrithday(String patientBrithday) {
		this.patientBrithday = patientBrithday;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getComplication() {
		return complication;
	}

	public void setComplication(String complication) {
		this.complication = complication;
	}

}
