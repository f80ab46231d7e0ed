/*
 * Groups a list of NewsBean items with a version string and a type id for the list. The getter
 * hands back the stored list itself, and all three stay null until set.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class NewsInfoListResultBean extends BaseBean {
	private static final long serialVersionUID = 3793183164224689329L;

	private List<NewsBean> newsBeanList;
	/**
	 * Kept as an opaque string; nothing here compares or increments it.
	 */
	private String newsListVersion;
	private String newsTypeId;

	public List<NewsBean> getNewsBeanList() {
		return newsBeanList;
	}

	public void setNewsBeanList(List<NewsBean> newsBeanList) {
		this.newsBeanList = newsBeanList;
	}

	public String getNewsListVersion() {
		return newsListVersion;
	}

	public void setNewsListVersion(String newsListVersion) {
		this.newsListVersion = newsListVersion;
	}

	public String getNewsTypeId() {
		return newsTypeId;
	}

	public void setNewsTypeId(String newsTypeId) {
		this.newsTypeId = newsTypeId;
	}

}
