/*
 * Holds the big and small image addresses of one health-file picture and a showDelete flag. The
 * flag defaults to false, so each picture in a list can show or hide its own delete control.
 */
package com.fenvorio.econuser.bean;

public class HealthFileDCPicBean extends BaseBean {
	private static final long serialVersionUID = 3785615315229498265L;

	private String bigImage;
	private String smallImage;
	private boolean showDelete;

	public String getBigImage() {
		return bigImage;
	}

	public void setBigImage(String bigImage) {
		this.bigImage = bigImage;
	}

	public String getSmallImage() {
		return smallImage;
	}

	public void setSmallImage(String smallImage) {
		this.smallImage = smallImage;
	}

	public boolean isShowDelete() {
		return showDelete;
	}

	public void setShowDelete(boolean showDelete) {
		this.showDelete = showDelete;
	}

}
