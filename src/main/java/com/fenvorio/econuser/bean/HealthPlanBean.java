/*
 * Represents one health plan entry: its content, date and status, the service type and time, and
 * the department, doctor, patient and hospital involved. It also holds price and charge figures, a
 * phone number, a link, and the consultation ids and status it belongs to. It shares many field
 * names with ConsultBean, such as consultType, masterConsultId, consultOrderId, orderStatus,
 * deptId, consumeNum and remindMoney. It is a separate class, though, so values must be copied
 * field by field between them. Every field is a String that stays null until set.
 */
package com.fenvorio.econuser.bean;

public class HealthPlanBean extends BaseBean {
	private static final long serialVersionUID = 3654552026319365827L;

	/**
	 * content and date are free strings, and the date format is not checked here.
	 */
	private String content;
	private String date;
	/**
	 * status, serviceType and orderStatus are not restricted to fixed values in this class.
	 * Compare them against the codes the producer actually sends.
	 */
	private String status;
	private String serviceType;
	/**
	 * serviceTime, ytdTime and tmTime are separate raw strings. Nothing here derives one from
	 * another or keeps them consistent.
	 */
	private String serviceTime;
	private String departmentName;
	/**
	 * doctorId and hospitalId are the keys. The name and image fields beside them are display
	 * copies and are not looked up from the ids.
	 */
	private String doctorId;
	private String doctorName;
	private String doctorImg;
	private String patientId;
	private String patientName;
	private String hospitalId;
	private String hospitalName;
	/**
	 * price, consumeNum and remindMoney are strings. Parse them before any arithmetic and handle
	 * null.
	 */
	private String price;
	/**
	 * cellPhone is stored as text, so leading zeros and separators are kept.
	 */
	private String cellPhone;
	private String ytdTime;
	private String tmTime;
	private String descriptorInfo;
	private String consumeNum;
	private String remindMoney;
	/**
	 * url is passed through unchanged with no format check.
	 */
	private String url;
	private String consultOrderId;
	private String consultType;
	private String masterConsultId;
	private String orderStatus;
	private String professionalRanksName;
	private String deptId;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getDoctorImg() {
		return doctorImg;
	}

	public void setDoctorImg(String doctorImg) {
		this.doctorImg = doctorImg;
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

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public String getYtdTime() {
		return ytdTime;
	}

	public void setYtdTime(String ytdTime) {
		this.ytdTime = ytdTime;
	}

	public String getTmTime() {
		return tmTime;
	}

	public void setTmTime(String tmTime) {
		this.tmTime = tmTime;
	}

	public String getDescriptorInfo() {
		return descriptorInfo;
	}

	public void setDescriptorInfo(String descriptorInfo) {
		this.descriptorInfo = descriptorInfo;
	}

	public String getConsumeNum() {
		return consumeNum;
	}

	public void setConsumeNum(String consumeNum) {
		this.consumeNum = consumeNum;
	}

	public String getRemindMoney() {
		return remindMoney;
	}

	public void setRemindMoney(String remindMoney) {
		this.remindMoney = remindMoney;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getConsultOrderId() {
		return consultOrderId;
	}

	public void setConsultOrderId(String consultOrderId) {
		this.consultOrderId = consultOrderId;
	}

	public String getConsultType() {
		return consultType;
	}

	public void setConsultType(String consultType) {
		this.consultType = consultType;
	}

	public String getMasterConsultId() {
		return masterConsultId;
	}

	public void setMasterConsultId(String masterConsultId) {
		this.masterConsultId = masterConsultId;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getProfessionalRanksName() {
		return professionalRanksName;
	}

	public void setProfessionalRanksName(String professionalRanksName) {
		this.professionalRanksName = professionalRanksName;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

}
