/*
 * Holds one classroom entry's display data as five strings: an image URL, title, name, date and a
 * single URL. The date stays raw text with no parsing or format check, and because equals and
 * hashCode are not overridden, instances compare by identity.
 */
package com.fenvorio.econuser.bean;

public class ClassroomBean extends BaseBean {

	private static final long serialVersionUID = 2833522354372902528L;
	
	private String imgUrl;
	
	private String title;
	
	private String name;
	
	private String date;
	
	private String singleUrl;
	
	

	public String getSingleUrl() {
		return singleUrl;
	}

	public void setSingleUrl(String singleUrl) {
		this.singleUrl = singleUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
	
	
	
	

}
