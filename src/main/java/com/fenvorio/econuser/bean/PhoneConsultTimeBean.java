/*
 * One answering time slot with a flag string and a selected marker.
 */
package com.fenvorio.econuser.bean;

/**
 * 电话接听时间段
 * 
 */
public class PhoneConsultTimeBean extends BaseBean {
	private static final long serialVersionUID = -1677720992444009675L;

	/**
	 * Slot text kept as received; no format is checked.
	 */
	private String time;
	private String flag;
	/**
	 * Starts false; only setSelected changes it, and toString prints it under the label
	 * isSelected.
	 */
	private boolean selected;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "PhoneConsultTimeBean [time=" + time + ", flag=" + flag + ", isSelected=" + selected + "]";
	}
}
