/*
 * Holds one questionnaire entry: a page address, a name, and two flags for whether it is new and
 * whether it has been filled in. Setters store values as given with no checks, so null or empty
 * strings pass through unchanged, and both flags start false.
 */
package com.fenvorio.econuser.bean;

/**
 * 问卷BEAN（fastjson解析）
 */
public class MyQuestionnireBean extends BaseBean {
	private static final long serialVersionUID = -6187204412735518620L;

	// 问卷页面地址
	private String url;

	// 问卷名称
	private String quesstionName;

	// 是否新问卷
	private boolean newFlag;

	// 是否已填写
	private boolean patientreadEnable;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getQuesstionName() {
		return quesstionName;
	}

	public void setQuesstionName(String quesstionName) {
		this.quesstionName = quesstionName;
	}

	public boolean isNewFlag() {
		return newFlag;
	}

	public void setNewFlag(boolean newFlag) {
		this.newFlag = newFlag;
	}

	public boolean isPatientreadEnable() {
		return patientreadEnable;
	}

	public void setPatientreadEnable(boolean patientreadEnable) {
		this.patientreadEnable = patientreadEnable;
	}
}
