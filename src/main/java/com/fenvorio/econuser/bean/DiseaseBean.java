/*
 * Represents one disease entry with a name, id, type and local address. It also has two flags,
 * view and checked, that default to false. Keeping the flags on the bean lets a list remember
 * display and selection state per item.
 */
package com.fenvorio.econuser.bean;

public class DiseaseBean extends BaseBean {
	private static final long serialVersionUID = 4725295241576326352L;

	private String diseaseName;
	private String diseaseId;
	private String diseaseType;
	/**
	 * localUrl is a string, and nothing here checks that it points to an existing resource.
	 */
	private String localUrl;
	private boolean view;
	private boolean checked;

	public String getDiseaseName() {
		return diseaseName;
	}

	public void setDiseaseName(String diseaseName) {
		this.diseaseName = diseaseName;
	}

	public String getDiseaseId() {
		return diseaseId;
	}

	public void setDiseaseId(String diseaseId) {
		this.diseaseId = diseaseId;
	}

	public String getDiseaseType() {
		return diseaseType;
	}

	public void setDiseaseType(String diseaseType) {
		this.diseaseType = diseaseType;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}

	public boolean isView() {
		return view;
	}

	public void setView(boolean view) {
		this.view = view;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
