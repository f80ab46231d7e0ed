/*
 * Holds one desired date, its answering time slots, and a weekday code that getKeys turns into a
 * label.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class PhoneConsultDateBean extends BaseBean {
	private static final long serialVersionUID = 6132990895334452539L;

	// 期望日期
	private String date;

	// 接听时间段
	private List<PhoneConsultTimeBean> timeList;

	// 时间：1-周一，2-周二，3-周三，4-周四，5-周五，6-周六，0-周日
	private String keys;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}


	public List<PhoneConsultTimeBean> getTimeList() {
		return timeList;
	}

	public void setTimeList(List<PhoneConsultTimeBean> timeList) {
		this.timeList = timeList;
	}

	/**
	 * Maps the stored codes "0" to "6" to weekday labels, for example "3" gives 周三, while any
	 * other value, null included, comes back unchanged; a reader of this getter never sees the raw
	 * code for those seven values.
	 */
	public String getKeys() {
		if ("0".equals(keys))
			return "周日";
		if ("1".equals(keys))
			return "周一";
		if ("2".equals(keys))
			return "周二";
		if ("3".equals(keys))
			return "周三";
		if ("4".equals(keys))
			return "周四";
		if ("5".equals(keys))
			return "周五";
		if ("6".equals(keys))
			return "周六";

		return this.keys;
	}

	public void setKeys(String keys) {
		this.keys = keys;
	}
}
