package com.fenvorio.econuser.bean;

/**
 * Holds a patient's basic health file: name, sex, age, goodEntityName, diagnosis and base illness
 * as strings, plus doctorAvailableFlag.
 */
public class HealthFileBasicBean extends BaseBean {

	private static final long serialVersionUID = 2563880206533877488L;

	private String patientName;
	private String sex;
	/**
	 * age is a string and may hold non-numeric text, so parse it before comparing.
	 */
	private String age;
	private String goodEntityName;
	private String diagnose;
	private String baseIllness;
	/**
	 * This is a primitive boolean. If the source omits it, the value stays false rather than null,
	 * so callers cannot tell "absent" from "false".
	 */
	private boolean doctorAvailableFlag;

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

	public String getGoodEntityName() {
		return goodEntityName;
	}

	public void setGoodEntityName(String goodEntityName) {
		this.goodEntityName = goodEntityName;
	}

	public String getDiagnose() {
		return diagnose;
	}

	public void setDiagnose(String diagnose) {
		this.diagnose = diagnose;
	}

	public String getBaseIllness() {
		return baseIllness;
	}

	public void setBaseIllness(String baseIllness) {
		this.baseIllness = baseIllness;
	}

	public boolean isDoctorAvailableFlag() {
		return doctorAvailableFlag;
	}

	public void setDoctorAvailableFlag(boolean doctorAvailableFlag) {
		this.doctorAvailableFlag = doctorAvailableFlag;
	}

}
