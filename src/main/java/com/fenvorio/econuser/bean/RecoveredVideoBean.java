/*
 * One rehabilitation video: title, play count, cover image, playback address and two page links,
 * one for the playlist and one for the single video's details, all stored as strings exactly as
 * set.
 */
package com.fenvorio.econuser.bean;

/**
 * 康复视频
 *
 */
public class RecoveredVideoBean extends BaseBean {

	private static final long serialVersionUID = 5711171023046730592L;

	// 视频播放列表Url
	private String listUrl;

	// 视频标题
	private String title;

	// 单个视频详情Url
	private String singleUrl;

	// 播放量
	private String playNum;

	// 视频图片
	private String bigImageUrl;

	// 视频地址
	private String url;

	public String getListUrl() {
		return listUrl;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSingleUrl() {
		return singleUrl;
	}

	public void setSingleUrl(String singleUrl) {
		this.singleUrl = singleUrl;
	}

	/**
	 * The play count is a string, so callers must parse it before any arithmetic; nothing here
	 * guarantees that it is numeric.
	 */
	public String getPlayNum() {
		return playNum;
	}

	public void setPlayNum(String playNum) {
		this.playNum = playNum;
	}

	public String getBigImageUrl() {
		return bigImageUrl;
	}

	public void setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
	}


	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
