/*
 * Wraps a list of CityBean entries with the inherited base fields. It adds no equality or ordering
 * of its own.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class CityListResultBean extends BaseBean  {

	private static final long serialVersionUID = -6989564344990040173L;
	
	private List<CityBean> cityList;

	public List<CityBean> getCityList() {
		return cityList;
	}

	public void setCityList(List<CityBean> cityList) {
		this.cityList = cityList;
	}
	
}
