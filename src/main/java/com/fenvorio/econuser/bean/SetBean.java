/*
 * One item pairing an int itemIconResId with an itemDesc string.
 */
package com.fenvorio.econuser.bean;

public class SetBean extends BaseBean {
	private static final long serialVersionUID = 3303789629764904342L;
	/**
	 * An int field, so it reads 0 until setItemIconResId is called.
	 */
	private int itemIconResId;
	private String itemDesc;

	public int getItemIconResId() {
		return itemIconResId;
	}

	public void setItemIconResId(int itemIconResId) {
		this.itemIconResId = itemIconResId;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

}
