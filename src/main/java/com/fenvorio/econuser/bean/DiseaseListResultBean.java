/*
 * Holds a list of DiseaseBean entries set through setDiseaseList, kept by reference.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class DiseaseListResultBean extends BaseBean {

	private static final long serialVersionUID = 1507943185320L;

	private List<DiseaseBean> diseaseList;

	public void setDiseaseList(List<DiseaseBean> diseaseList) {
		this.diseaseList = diseaseList;
	}

}
