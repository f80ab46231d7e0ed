/*
 * Holds a boolean flag and an address string; the flag defaults to false, so a bean that was never
 * set reads as no new version.
 */
package com.fenvorio.econuser.bean;

/**
 * 版本更新信息。successFlag为true表示有新版本，address为下载地址的路径，content为更新说明。
 */
public class UpdateVersionBean extends BaseBean {
	private static final long serialVersionUID = -6204758311349812276L;

	// 是否有新版本
	private boolean successFlag;
	// 下载地址
	private String address;

	public boolean isSuccessFlag() {
		return successFlag;
	}

	public void setSuccessFlag(boolean successFlag) {
		this.successFlag = successFlag;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
