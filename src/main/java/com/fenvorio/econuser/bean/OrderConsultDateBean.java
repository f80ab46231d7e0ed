/*
 * Extends PhoneConsultDateBean with two string-to-string maps, one per half day, a chosen time
 * string and a selected flag for each half. The two flags are separate fields that both start
 * false, so nothing here keeps them exclusive; callers that allow one choice must clear the other
 * themselves.
 */
package com.fenvorio.econuser.bean;

import java.util.Map;

/**
 * 加号可预约日期：上午、下午两个时段
 */
public class OrderConsultDateBean extends PhoneConsultDateBean {
	private static final long serialVersionUID = -3538712283350617029L;

	// 上午时段状态
	private Map<String, String> morningMap;

	// 下午时段状态
	private Map<String, String> afternoonMap;

	// 选中的时段
	private String plusRealTime;

	/**
	 * Set independently of pmSelected and of plusRealTime; no setter updates another field.
	 */
	private boolean amSelected;

	private boolean pmSelected;

	public Map<String, String> getMorningMap() {
		return morningMap;
	}

	public void setMorningMap(Map<String, String> morningMap) {
		this.morningMap = morningMap;
	}

	public Map<String, String> getAfternoonMap() {
		return afternoonMap;
	}

	public void setAfternoonMap(Map<String, String> afternoonMap) {
		this.afternoonMap = afternoonMap;
	}

	public String getPlusRealTime() {
		return plusRealTime;
	}

	public void setPlusRealTime(String plusRealTime) {
		this.plusRealTime = plusRealTime;
	}

	public boolean isAmSelected() {
		return amSelected;
	}

	public void setAmSelected(boolean amSelected) {
		this.amSelected = amSelected;
	}

	public boolean isPmSelected() {
		return pmSelected;
	}

	public void setPmSelected(boolean pmSelected) {
		this.pmSelected = pmSelected;
	}
}
