/*
 * Marked deprecated; holds one service record with patient, doctor and department names, service
 * content, time, result and an unread-message marker.
 */
package com.fenvorio.econuser.bean;

@Deprecated
public class ServiceBean extends BaseBean {
	private static final long serialVersionUID = -461845013680065066L;

	private String serviceContent;
	
	// 患者姓名
	private String patientName;
	
	// 专家姓名
	private String doctorName = "";
	
	// 科室名称
	private String departmentName;
	
	// 是否是未读消息
	private boolean unReadedMsg;
	
	// 服务时间
	private String serviceTime;
	
	// 服务结果
	private String serviceResult;

	public String getServiceContent() {
		return serviceContent;
	}

	public void setServiceContent(String serviceContent) {
		this.serviceContent = serviceContent;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	/**
	 * Returns an empty string rather than null until setDoctorName is called, because the field
	 * starts that way while the other string fields start null; passing null to the setter still
	 * stores null.
	 */
	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * Starts false, so a record reads as having no unread message until setUnReadedMsg(true) is
	 * called.
	 */
	public boolean isUnReadedMsg() {
		return unReadedMsg;
	}

	public void setUnReadedMsg(boolean unReadedMsg) {
		this.unReadedMsg = unReadedMsg;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public String getServiceResult() {
		return serviceResult;
	}

	public void setServiceResult(String serviceResult) {
		this.serviceResult = serviceResult;
	}	
}
