/*
 * Describes one news item: title, author, creation date, body text and addresses for its image,
 * page, PDF, video and video image, plus view count, type id, tag and news id. Every field is a
 * String, including the view count and date, so callers that sort or compare them must parse the
 * text first. Setters store values unchecked.
 */
package com.fenvorio.econuser.bean;

public class NewsBean extends BaseBean {
	private static final long serialVersionUID = 8667986167207339442L;

	private String newsTitle;
	private String author;
	private String imgUrl;
	/**
	 * Creation date as text; no format is enforced here.
	 */
	private String createDate;
	private String singleUrl;
	private String newsContent;
	private String pdfUrl;
	private String videoImgUrl;
	private String videoUrl;
	/**
	 * View count kept as text; a value such as "12" must be parsed before arithmetic, and a null
	 * or non-numeric value is stored as given.
	 */
	private String viewNum;
	/**
	 * Per-item type id as text; NewsInfoListResultBean also carries a newsTypeId string for the
	 * whole list.
	 */
	private String typeId;
	private String tag;
	private String newsId;

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getSingleUrl() {
		return singleUrl;
	}

	public void setSingleUrl(String singleUrl) {
		this.singleUrl = singleUrl;
	}

	public String getNewsContent() {
		return newsContent;
	}

	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}

	public String getPdfUrl() {
		return pdfUrl;
	}

	public void setPdfUrl(String pdfUrl) {
		this.pdfUrl = pdfUrl;
	}

	public String getVideoImgUrl() {
		return videoImgUrl;
	}

	public void setVideoImgUrl(String videoImgUrl) {
		this.videoImgUrl = videoImgUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getViewNum() {
		return viewNum;
	}

	public void setViewNum(String viewNum) {
		this.viewNum = viewNum;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

}
