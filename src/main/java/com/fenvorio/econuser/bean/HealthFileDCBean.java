/*
 * Describes one course-of-disease entry in a health file: a time, a type, a remark, a relation id
 * and the pictures attached to it.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class HealthFileDCBean extends BaseBean {

	private static final long serialVersionUID = 1816884121717264810L;

	/**
	 * courseDiseaseTime is a raw string whose format is fixed by whoever fills it.
	 */
	private String courseDiseaseTime;
	private String courseDiseaseType;
	private String remark;
	private String relationId;
	/**
	 * The picture list is kept by reference and is null until set.
	 */
	private List<HealthFileDCPicBean> dcPicList;

	public String getCourseDiseaseTime() {
		return courseDiseaseTime;
	}

	public void setCourseDiseaseTime(String courseDiseaseTime) {
		this.courseDiseaseTime = courseDiseaseTime;
	}

	public String getCourseDiseaseType() {
		return courseDiseaseType;
	}

	public void setCourseDiseaseType(String courseDiseaseType) {
		this.courseDiseaseType = courseDiseaseType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public List<HealthFileDCPicBean> getDcPicList() {
		return dcPicList;
	}

	public void setDcPicList(List<HealthFileDCPicBean> dcPicList) {
		this.dcPicList = dcPicList;
	}

}
