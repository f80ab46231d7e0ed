/*
 * Bundles five lists of NewsTypeBean entries, covering article types, pays info, advertisements,
 * entity tags and area hospitals, each paired with a date string. Plain accessors move each list
 * and date in and out. hashCode, equals and toString cover all ten fields but none of the
 * inherited success, content and id, so two beans with identical lists and dates are equal
 * whatever their base fields hold.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class CommonDataBean extends BaseBean {

	private static final long serialVersionUID = 2577055352091137252L;
	
	/**
	 * Each date string pairs with the list on the same subject below. The class does not require a
	 * date to be set whenever its list is, or the other way round.
	 */
	private String articletypeDate;
	
	private String paysinfoDate;
	
	private String advertisementDate;
	
	private String entitytagsDate;
	
	private String areahospitalsDate;
	
	/**
	 * All five lists share the NewsTypeBean element type, so only the getter used tells which
	 * subject an entry belongs to.
	 */
	private List<NewsTypeBean> articList;
	
	private List<NewsTypeBean> paysinfoList;
	
	private List<NewsTypeBean> advertisementList;
	
	private List<NewsTypeBean> entitytagsList;

	private List<NewsTypeBean> areaHospitalList;


	public String getArticletypeDate() {
		return articletypeDate;
	}

	public void setArticletypeDate(String articletypeDate) {
		this.articletypeDate = articletypeDate;
	}

	public String getPaysinfoDate() {
		return paysinfoDate;
	}

	public void setPaysinfoDate(String paysinfoDate) {
		this.paysinfoDate = paysinfoDate;
	}

	public String getAdvertisementDate() {
		return advertisementDate;
	}

	public void setAdvertisementDate(String advertisementDate) {
		this.advertisementDate = advertisementDate;
	}

	public String getEntitytagsDate() {
		return entitytagsDate;
	}

	public void setEntitytagsDate(String entitytagsDate) {
		this.entitytagsDate = entitytagsDate;
	}

	public String getAreahospitalsDate() {
		return areahospitalsDate;
	}

	public void setAreahospitalsDate(String areahospitalsDate) {
		this.areahospitalsDate = areahospitalsDate;
	}

	public List<NewsTypeBean> getArticList() {
		return articList;
	}

	public void setArticList(List<NewsTypeBean> articList) {
		this.articList = articList;
	}

	public List<NewsTypeBean> getPaysinfoList() {
		return paysinfoList;
	}

	public void setPaysinfoList(List<NewsTypeBean> paysinfoList) {
		this.paysinfoList = paysinfoList;
	}

	/**
	 * The bean property exposed by this accessor pair is advertisemrntList while the field is
	 * advertisementList. Tools that map by accessor see the first name, and tools that map by
	 * field see the second.
	 */
	public List<NewsTypeBean> getAdvertisemrntList() {
		return advertisementList;
	}

	public void setAdvertisemrntList(List<NewsTypeBean> advertisementList) {
		this.advertisementList = advertisementList;
	}

	public List<NewsTypeBean> getEntitytagsList() {
		return entitytagsList;
	}

	public void setEntitytagsList(List<NewsTypeBean> entitytagsList) {
		this.entitytagsList = entitytagsList;
	}

	/**
	 * This accessor pair exposes the property areahosptiaList over the field areaHospitalList, so
	 * mapping by accessor and mapping by field use different names.
	 */
	public List<NewsTypeBean> getAreahosptiaList() {
		return areaHospitalList;
	}

	public void setAreahosptiaList(List<NewsTypeBean> areaHospitalList) {
		this.areaHospitalList = areaHospitalList;
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Folds all ten fields with multiplier 31 in a fixed order, and each null adds 0. With every
	 * field null the result is 31 to the tenth power wrapped in int arithmetic, and the overflow
	 * only changes the hash value. It must cover the same fields as equals, or HashMap and HashSet
	 * lookups stop finding equal beans.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((advertisementDate == null) ? 0 : advertisementDate
						.hashCode());
		result = prime
				* result
				+ ((advertisementList == null) ? 0 : advertisementList
						.hashCode());
		result = prime
				* result
				+ ((areahospitalsDate == null) ? 0 : areahospitalsDate
						.hashCode());
		result = prime
				* result
				+ ((areaHospitalList == null) ? 0 : areaHospitalList.hashCode());
		result = prime * result
				+ ((articList == null) ? 0 : articList.hashCode());
		result = prime * result
				+ ((articletypeDate == null) ? 0 : articletypeDate.hashCode());
		result = prime * result
				+ ((entitytagsDate == null) ? 0 : entitytagsDate.hashCode());
		result = prime * result
				+ ((entitytagsList == null) ? 0 : entitytagsList.hashCode());
		result = prime * result
				+ ((paysinfoDate == null) ? 0 : paysinfoDate.hashCode());
		result = prime * result
				+ ((paysinfoList == null) ? 0 : paysinfoList.hashCode());
		return result;
	}

	/**
	 * Returns false at the first field that differs, checking in the same order hashCode folds
	 * them. The getClass test means an instance of a subclass never equals a plain CommonDataBean,
	 * even with identical fields.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CommonDataBean other = (CommonDataBean) obj;
		if (advertisementDate == null) {
			if (other.advertisementDate != null)
				return false;
		} else if (!advertisementDate.equals(other.advertisementDate))
			return false;
		if (advertisementList == null) {
			if (other.advertisementList != null)
				return false;
		} else if (!advertisementList.equals(other.advertisementList))
			return false;
		if (areahospitalsDate == null) {
			if (other.areahospitalsDate != null)
				return false;
		} else if (!areahospitalsDate.equals(other.areahospitalsDate))
			return false;
		if (areaHospitalList == null) {
			if (other.areaHospitalList != null)
				return false;
		} else if (!areaHospitalList.equals(other.areaHospitalList))
			return false;
		if (articList == null) {
			if (other.articList != null)
				return false;
		} else if (!articList.equals(other.articList))
			return false;
		if (articletypeDate == null) {
			if (other.articletypeDate != null)
				return false;
		} else if (!articletypeDate.equals(other.articletypeDate))
			return false;
		if (entitytagsDate == null) {
			if (other.entitytagsDate != null)
				return false;
		} else if (!entitytagsDate.equals(other.entitytagsDate))
			return false;
		if (entitytagsList == null) {
			if (other.entitytagsList != null)
				return false;
		} else if (!entitytagsList.equals(other.entitytagsList))
			return false;
		if (paysinfoDate == null) {
			if (other.paysinfoDate != null)
				return false;
		} else if (!paysinfoDate.equals(other.paysinfoDate))
			return false;
		if (paysinfoList == null) {
			if (other.paysinfoList != null)
				return false;
		} else if (!paysinfoList.equals(other.paysinfoList))
			return false;
		return true;
	}

	/**
	 * Labels the advertisement and area hospital lists with their accessor spellings rather than
	 * the field names, so log output matches the getters.
	 */
	@Override
	public String toString() {
		return "CommonDataBean [articletypeDate=" + articletypeDate
				+ ", paysinfoDate=" + paysinfoDate + ", advertisementDate="
				+ advertisementDate + ", entitytagsDate=" + entitytagsDate
				+ ", areahospitalsDate=" + areahospitalsDate + ", articList="
				+ articList + ", paysinfoList=" + paysinfoList
				+ ", advertisemrntList=" + advertisementList
				+ ", entitytagsList=" + entitytagsList + ", areahosptiaList="
				+ areaHospitalList + "]";
	}
	
	

}
