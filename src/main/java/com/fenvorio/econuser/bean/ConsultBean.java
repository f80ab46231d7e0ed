/*
 * Holds one consultation record as plain string fields, each with a getter and setter. It covers
 * its type, order and business status, the department, doctor, patient and hospital it refers to
 * by id and name, price and charge figures, and free-text description and details. No method
 * validates or converts anything. Every field starts null and keeps exactly what was last set.
 */
package com.fenvorio.econuser.bean;

public class ConsultBean extends BaseBean {
	/**
	 * Java serialization reads serialVersionUID. Keeping it fixed lets instances serialized
	 * earlier be read back after compatible field changes.
	 */
	private static final long serialVersionUID = 1014484663022588909L;

	/**
	 * consultType, orderStatus, status and bussinessStatus are free strings. This class enforces
	 * no set of allowed values, so compare them against the codes the producer sends.
	 */
	private String consultType;
	private String orderStatus;
	private String deptId;
	private String deptName;
	/**
	 * price is a String, not a number. Parse it before any arithmetic and expect null or
	 * non-numeric text.
	 */
	private String price;
	private String newFlag;
	private String status;
	/**
	 * doctorId is the key for the doctor; doctorName and doctorImg sit beside it and are not
	 * looked up or kept in step with it here.
	 */
	private String doctorId;
	private String doctorName;
	private String doctorImg;
	private String patientId;
	private String patientName;
	private String desc;
	/**
	 * masterConsultId and consultOrderId are separate values, and nothing in this class links one
	 * to the other.
	 */
	private String masterConsultId;
	private String consultOrderId;
	/**
	 * createTime is kept as the raw string, so its format is whatever the source sent.
	 */
	private String createTime;
	private String detailInfo;
	private String bussinessStatus;
	/**
	 * bid, konwId and resBId are stored and returned unchanged; nothing in this class reads them.
	 */
	private String bid;
	private String hospitalName;
	private String hospitalId;
	private String konwId;
	private String resBId;
	/**
	 * consumeNum and remindMoney are also strings. Convert them before comparing or summing.
	 */
	private String consumeNum;
	private String remindMoney;

	public String getConsultType() {
		return consultType;
	}

	public void setConsultType(String consultType) {
		this.consultType = consultType;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getNewFlag() {
		return newFlag;
	}

	public void setNewFlag(String newFlag) {
		this.newFlag = newFlag;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getMasterConsultId() {
		return masterConsultId;
	}

	public void setMasterConsultId(String masterConsultId) {
		this.masterConsultId = masterConsultId;
	}

	public String getConsultOrderId() {
		return consultOrderId;
	}

	public void setConsultOrderId(String consultOrderId) {
		this.consultOrderId = consultOrderId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDetailInfo() {
		return detailInfo;
	}

	public void setDetailInfo(String detailInfo) {
		this.detailInfo = detailInfo;
	}

	public String getBussinessStatus() {
		return bussinessStatus;
	}

	public void setBussinessStatus(String bussinessStatus) {
		this.bussinessStatus = bussinessStatus;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getKonwId() {
		return konwId;
	}

	public void setKonwId(String konwId) {
		this.konwId = konwId;
	}

	public String getResBId() {
		return resBId;
	}

	public void setResBId(String resBId) {
		this.resBId = resBId;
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

}
