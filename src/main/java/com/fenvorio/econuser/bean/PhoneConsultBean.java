/*
 * Carries one phone consultation on top of the consult fields it inherits from ConsultBean, adding
 * a phone number, three time strings, a service description, a call result and a GetTTBBean. It
 * overrides the inherited hospital name and ID accessors so that both read and write this class's
 * own hospitalName3 and hospitalId3 fields. toString gathers its own values and the inherited ones
 * into a single string.
 */
package com.fenvorio.econuser.bean;

public class PhoneConsultBean extends ConsultBean {
	private static final long serialVersionUID = -7729056654065991517L;

	// 服务描述
	private String serviceDesc;

	// 电话咨询结果
	private String phoneResult;

	// 电话号码
	private String phoneNum;

	// 医院名称
	private String hospitalName3;

	// 医院ID
	private String hospitalId3;

	// 期望咨询时间
	private String phonePreTime;

	// 电话接入时间
	private String tmTime;

	// 预定电话接入时间
	private String ytdTime;

	/**
	 * Stored by reference through setTtbBean and handed back unchanged by getTtbBean, with no
	 * checks.
	 */
	private GetTTBBean ttbBean;

	public String getServiceDesc() {
		return serviceDesc;
	}

	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}

	public String getPhoneResult() {
		return phoneResult;
	}

	public void setPhoneResult(String phoneResult) {
		this.phoneResult = phoneResult;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	/**
	 * Because this overrides the inherited getter, the result always comes from hospitalName3,
	 * whichever reference type the caller holds.
	 */
	@Override
	public String getHospitalName() {
		return hospitalName3;
	}

	/**
	 * Writes only hospitalName3, so getHospitalName returns exactly what was set here, null
	 * included.
	 */
	@Override
	public void setHospitalName(String hospitalName3) {
		this.hospitalName3 = hospitalName3;
	}

	/**
	 * Same pairing as the name accessors: setHospitalId stores into hospitalId3 and this getter
	 * reads it back.
	 */
	@Override
	public String getHospitalId() {
		return hospitalId3;
	}

	@Override
	public void setHospitalId(String hospitalId3) {
		this.hospitalId3 = hospitalId3;
	}

	public String getPhonePreTime() {
		return phonePreTime;
	}

	public void setPhonePreTime(String phonePreTime) {
		this.phonePreTime = phonePreTime;
	}

	public String getTmTime() {
		return tmTime;
	}

	public void setTmTime(String tmTime) {
		this.tmTime = tmTime;
	}

	public String getYtdTime() {
		return ytdTime;
	}

	public void setYtdTime(String ytdTime) {
		this.ytdTime = ytdTime;
	}

	public GetTTBBean getTtbBean() {
		return ttbBean;
	}

	public void setTtbBean(GetTTBBean ttbBean) {
		this.ttbBean = ttbBean;
	}

	/**
	 * Lists the raw fields first and then every getter, including inherited ones, super.toString,
	 * getClass and hashCode, so several values appear twice and the text changes whenever any of
	 * those calls returns something different.
	 */
	@Override
	public String toString() {
		return "PhoneConsultBean [hospitalName=" + hospitalName3 + ", hospitalId=" + hospitalId3 + ", phonePreTime="
				+ phonePreTime + ", tmTime=" + tmTime + ", ytdTime=" + ytdTime + ", phoneNum=" + phoneNum
				+ ", phoneResult=" + phoneResult + ", serviceDesc=" + serviceDesc + ", id=" + id + ", success="
				+ success + ", content=" + content + ", getServiceDesc()=" + getServiceDesc() + ", getPhoneResult()="
				+ getPhoneResult() + ", getPhoneNum()=" + getPhoneNum() + ", getHospitalName()=" + getHospitalName()
				+ ", getHospitalId()=" + getHospitalId() + ", getPhonePreTime()=" + getPhonePreTime() + ", getTmTime()="
				+ getTmTime() + ", getYtdTime()=" + getYtdTime() + ", getConsultType()=" + getConsultType()
				+ ", getOrderStatus()=" + getOrderStatus() + ", getDeptId()=" + getDeptId() + ", getPrice()="
				+ getPrice() + ", getNewFlag()=" + getNewFlag() + ", getStatus()=" + getStatus() + ", getDoctorId()="
				+ getDoctorId() + ", getPatientId()=" + getPatientId() + ", getPatientName()=" + getPatientName()
				+ ", getDeptName()=" + getDeptName() + ", getDoctorImg()=" + getDoctorImg() + ", getDoctorName()="
				+ getDoctorName() + ", getDesc()=" + getDesc() + ", getMasterConsultId()=" + getMasterConsultId()
				+ ", getConsultOrderId()=" + getConsultOrderId() + ", getCreateTime()=" + getCreateTime()
				+ ", getDetailInfo()=" + getDetailInfo() + ", getBussinessStatus()=" + getBussinessStatus()
				+ ", getBid()=" + getBid() + ", toString()=" + super.toString() + ", getContent()=" + getContent()
				+ ", getId()=" + getId() + ", getSuccess()=" + getSuccess() + ", getClass()=" + getClass()
				+ ", hashCode()=" + hashCode() + "]";
	}
}
