/*
 * Groups self-rated health items under a date, together with a list of EconTypeBean types, and
 * defines equality over all three of those fields. hashCode and equals follow the same null-safe,
 * 31-multiplier pattern as SelfRatedHealthBean and leave list comparison to the lists themselves.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

/**
 * 自我健康评估
 * 
 */
public class SelfRatedHealthListBean extends BaseBean {
	private static final long serialVersionUID = 1287279939328612165L;
	
	private String selfratedHealthDate;
	
	private List<SelfRatedHealthBean> selfRatedHealthBeans;
	
	public List<EconTypeBean> getSelfratedHealthTypeBeans() {
		return selfratedHealthTypeBeans;
	}

	public void setSelfratedHealthTypeBeans(List<EconTypeBean> selfratedHealthTypeBeans) {
		this.selfratedHealthTypeBeans = selfratedHealthTypeBeans;
	}

	/**
	 * Declared below its accessors, but it is still part of hashCode, equals and toString.
	 */
	private List<EconTypeBean> selfratedHealthTypeBeans; 
	
		
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A list's hash is built from each element's hashCode in order, so for SelfRatedHealthBean
		// items only their five compared fields affect this value.
		result = prime * result + ((selfRatedHealthBeans == null) ? 0 : selfRatedHealthBeans.hashCode());
		result = prime * result + ((selfratedHealthDate == null) ? 0 : selfratedHealthDate.hashCode());
		result = prime * result + ((selfratedHealthTypeBeans == null) ? 0 : selfratedHealthTypeBeans.hashCode());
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
		SelfRatedHealthListBean other = (SelfRatedHealthListBean) obj;
		// List equality compares elements pairwise in order, so the same items in a different
		// order make two beans unequal, while items that differ only in fields that
		// SelfRatedHealthBean.equals ignores still match.
		if (selfRatedHealthBeans == null) {
			if (other.selfRatedHealthBeans != null)
				return false;
		} else if (!selfRatedHealthBeans.equals(other.selfRatedHealthBeans))
			return false;
		if (selfratedHealthDate == null) {
			if (other.selfratedHealthDate != null)
				return false;
		} else if (!selfratedHealthDate.equals(other.selfratedHealthDate))
			return false;
		if (selfratedHealthTypeBeans == null) {
			if (other.selfratedHealthTypeBeans != null)
				return false;
		} else if (!selfratedHealthTypeBeans.equals(other.selfratedHealthTypeBeans))
			return false;
		return true;
	}

	public String getSelfratedHealthDate() {
		return selfratedHealthDate;
	}

	public void setSelfratedHealthDate(String selfratedHealthDate) {
		this.selfratedHealthDate = selfratedHealthDate;
	}

	public List<SelfRatedHealthBean> getSelfRatedHealthBeans() {
		return selfRatedHealthBeans;
	}

	public void setSelfRatedHealthBeans(List<SelfRatedHealthBean> selfRatedHealthBeans) {
		this.selfRatedHealthBeans = selfRatedHealthBeans;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "SelfRatedHealthListBean [selfratedHealthDate=" + selfratedHealthDate + ", selfRatedHealthBeans="
				+ selfRatedHealthBeans + ", selfratedHealthTypeBeans=" + selfratedHealthTypeBeans + "]";
	}

}
