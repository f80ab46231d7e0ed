/*
 * Pairs a city name with its list of HospitalBean entries and gives value equality over those two
 * fields only. hashCode and equals agree in ignoring the inherited success, content and id, so two
 * cities with the same name and hospital list are equal even when those base fields differ.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class CityBean extends BaseBean {

	private static final long serialVersionUID = -9117402938474857569L;
	
	private String cityName;
	private List<HospitalBean> hospitalList;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public List<HospitalBean> getHospitalList() {
		return hospitalList;
	}

	public void setHospitalList(List<HospitalBean> hospitalList) {
		this.hospitalList = hospitalList;
	}

	/**
	 * Folds each field with multiplier 31, and a null field adds 0. Name "A" (hash 65) with a null
	 * list gives 31*1+65 = 96, then 31*96+0 = 2976.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((cityName == null) ? 0 : cityName.hashCode());
		result = prime * result
				+ ((hospitalList == null) ? 0 : hospitalList.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CityBean other = (CityBean) obj;
		// Each field comparison is null-aware, so null matches only null. The list check uses
		// List.equals, which depends on order and calls HospitalBean.equals on each element.
		if (cityName == null) {
			if (other.cityName != null)
				return false;
		} else if (!cityName.equals(other.cityName))
			return false;
		if (hospitalList == null) {
			if (other.hospitalList != null)
				return false;
		} else if (!hospitalList.equals(other.hospitalList))
			return false;
		return true;
	}
	
}
