/*
 * Describes one department: its name and tag id, owning hospital name and hid, consult cost, and
 * picture address. It also carries the doctors and diseases listed under it. HospitalBean and
 * DepartmentDiseaseListBean both hold lists of this type, so it appears nested under a hospital as
 * well as on its own.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class DepartmentBean extends BaseBean {
	private static final long serialVersionUID = 4621315479127577637L;

	private String departmentName;
	private String tagId;
	private String hospitalName;
	private String hid;
	/**
	 * consultCost is a string, so parse it before treating it as an amount.
	 */
	private String consultCost;
	private String picUrl;
	/**
	 * Both lists are stored and returned by reference and stay null until set, so handle null as
	 * well as empty.
	 */
	private List<DoctorBean> doctorList;
	private List<DiseaseBean> diseaseBeans;

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public String getConsultCost() {
		return consultCost;
	}

	public void setConsultCost(String consultCost) {
		this.consultCost = consultCost;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public List<DoctorBean> getDoctorList() {
		return doctorList;
	}

	public void setDoctorList(List<DoctorBean> doctorList) {
		this.doctorList = doctorList;
	}

	public List<DiseaseBean> getDiseaseBeans() {
		return diseaseBeans;
	}

	public void setDiseaseBeans(List<DiseaseBean> diseaseBeans) {
		this.diseaseBeans = diseaseBeans;
	}

}
