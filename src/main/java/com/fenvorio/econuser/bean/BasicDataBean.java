/*
 * Carries three description strings and three public marker constants on top of the base fields.
 * The class never reads the constants itself, so they relate to the descriptions only through
 * their matching names.
 */
package com.fenvorio.econuser.bean;

public class BasicDataBean extends BaseBean {

	private static final long serialVersionUID = -6687795755632557117L;

	/**
	 * These markers are static and public so other code can read them without an instance; nothing
	 * in this class uses them.
	 */
	public static final String IMGTEXT_CONSULT_MARK = "doctorcpe";

	public static final String PHONE_CONSULT_MARK = "doctorpce";

	public static final String ORDER_PLUS_MARK = "doctorps";

	private String imgTextConsultDesc;

	private String phoneConsultDesc;

	private String orderPlusDesc;

	public String getImgTextConsultDesc() {
		return imgTextConsultDesc;
	}

	public void setImgTextConsultDesc(String imgTextConsultDesc) {
		this.imgTextConsultDesc = imgTextConsultDesc;
	}

	public String getPhoneConsultDesc() {
		return phoneConsultDesc;
	}

	public void setPhoneConsultDesc(String phoneConsultDesc) {
		this.phoneConsultDesc = phoneConsultDesc;
	}

	public String getOrderPlusDesc() {
		return orderPlusDesc;
	}

	public void setOrderPlusDesc(String orderPlusDesc) {
		this.orderPlusDesc = orderPlusDesc;
	}
	
}
