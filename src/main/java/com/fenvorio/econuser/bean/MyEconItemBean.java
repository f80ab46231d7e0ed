/*
 * Describes one menu row: a title, a description and an icon given as an Android drawable resource
 * id.
 */
package com.fenvorio.econuser.bean;

/**
 * "我的"菜单项
 */
public class MyEconItemBean extends BaseBean {
	private static final long serialVersionUID = -1745265230378601954L;

	private String itemTitle;
	private String itemDesc;
	/**
	 * The field defaults to 0, which Android never uses as a resource id, so an unset item has no
	 * icon to load.
	 */
	private int itemIconResId;

	public String getItemTitle() {
		return itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

	public int getItemIconResId() {
		return itemIconResId;
	}

	public void setItemIconResId(int itemIconResId) {
		this.itemIconResId = itemIconResId;
	}

}
