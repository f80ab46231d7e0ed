/*
 * Holds one self-rated health item with title, content, link, image and date strings, and can nest
 * a list of further items of the same type. It takes over the inherited content accessors so that
 * text lives in its own content4 field. equals and hashCode cover only title, content4, linkUrl,
 * dateDtring and imageUrl, so items that differ only in selfratedHealthDate or in the nested list
 * count as equal.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

/**
 * 自我健康评估
 * 
 */
public class SelfRatedHealthBean extends BaseBean {
	private static final long serialVersionUID = 1287279939328612165L;

	private String title;

	private String content4;

	private String linkUrl;

	private String dateDtring;

	private String imageUrl;

	private String selfratedHealthDate;

	/**
	 * Holds items of this same type, so entries can nest to any depth; neither toString nor equals
	 * looks into this list.
	 */
	private List<SelfRatedHealthBean> selfRatedHealthBeans;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The result always comes from content4, which only setContent in this class writes.
	 */
	@Override
	public String getContent() {
		return content4;
	}

	@Override
	public void setContent(String content4) {
		this.content4 = content4;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getDateDtring() {
		return dateDtring;
	}

	public void setDateDtring(String dateDtring) {
		this.dateDtring = dateDtring;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "SelfRatedHealthBean [title=" + title + ", content=" + content4 + ", linkUrl=" + linkUrl + ", dateDtring=" + dateDtring
				+ ", imageUrl=" + imageUrl + "]";
	}

	/**
	 * Folds five fields with multiplier 31 in a fixed order, with null counting as 0; when all
	 * five are null the result is 31^5 = 28629151.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((content4 == null) ? 0 : content4.hashCode());
		result = prime * result + ((dateDtring == null) ? 0 : dateDtring.hashCode());
		result = prime * result + ((imageUrl == null) ? 0 : imageUrl.hashCode());
		result = prime * result + ((linkUrl == null) ? 0 : linkUrl.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so an instance of a subclass never equals an instance of
		// this class, even with the same field values.
		if (getClass() != obj.getClass())
			return false;
		SelfRatedHealthBean other = (SelfRatedHealthBean) obj;
		if (content4 == null) {
			if (other.content4 != null)
				return false;
		} else if (!content4.equals(other.content4))
			return false;
		if (dateDtring == null) {
			if (other.dateDtring != null)
				return false;
		} else if (!dateDtring.equals(other.dateDtring))
			return false;
		if (imageUrl == null) {
			if (other.imageUrl != null)
				return false;
		} else if (!imageUrl.equals(other.imageUrl))
			return false;
		if (linkUrl == null) {
			if (other.linkUrl != null)
				return false;
		} else if (!linkUrl.equals(other.linkUrl))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}
}
