/*
 * Describes one picture by path and name, with a checkd flag that starts false and is flipped per
 * instance through its setter.
 */
package com.fenvorio.econuser.bean;

public class SysAlbumPicBean extends BaseBean {

	private static final long serialVersionUID = 6557267119235843832L;

	private String picPath;
	private String picName;
	private boolean checkd;

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public boolean isCheckd() {
		return checkd;
	}

	public void setCheckd(boolean checkd) {
		this.checkd = checkd;
	}

}
