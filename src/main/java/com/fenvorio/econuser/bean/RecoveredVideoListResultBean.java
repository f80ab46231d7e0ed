/*
 * Paged list of RecoveredVideoBean entries, laid out like the institution list result: total and
 * page as strings, records as an int.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

/**
 * <b>功能描述：康复视频列表</b><br>
 * 
 */
public class RecoveredVideoListResultBean extends BaseBean {

	private static final long serialVersionUID = 3519088562157524742L;

	private String total;

	private String page;

	// 视频列表
	private List<RecoveredVideoBean> videoList;

	// 记录条数
	private int records;

	public List<RecoveredVideoBean> getVideoList() {
		return videoList;
	}

	public void setVideoList(List<RecoveredVideoBean> videoList) {
		this.videoList = videoList;
	}

	/**
	 * Defaults to 0 when unset and is not tied to the size of videoList.
	 */
	public int getRecords() {
		return records;
	}

	public void setRecords(int records) {
		this.records = records;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

}
