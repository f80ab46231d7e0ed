/*
 * Carries unread counts: a total plus separate counts for image-text consults, questions,
 * order-plus requests and phone consults. Nothing here computes the total from the parts; it is
 * stored as set, so it need not equal their sum.
 */
package com.fenvorio.econuser.bean;

public class MyServiceUnReadMsgBean extends BaseBean {
	private static final long serialVersionUID = 7916088312804240662L;

	/**
	 * Independent of the four per-kind counts below; all five default to 0 until set.
	 */
	private int total;
	private int imgTextConsultUnReadSize;
	private int quessionUnReadSize;
	private int orderPlusUnReadSize;
	private int phoneConsultUnReadSize;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getImgTextConsultUnReadSize() {
		return imgTextConsultUnReadSize;
	}

	public void setImgTextConsultUnReadSize(int imgTextConsultUnReadSize) {
		this.imgTextConsultUnReadSize = imgTextConsultUnReadSize;
	}

	public int getQuessionUnReadSize() {
		return quessionUnReadSize;
	}

	public void setQuessionUnReadSize(int quessionUnReadSize) {
		this.quessionUnReadSize = quessionUnReadSize;
	}

	public int getOrderPlusUnReadSize() {
		return orderPlusUnReadSize;
	}

	public void setOrderPlusUnReadSize(int orderPlusUnReadSize) {
		this.orderPlusUnReadSize = orderPlusUnReadSize;
	}

	public int getPhoneConsultUnReadSize() {
		return phoneConsultUnReadSize;
	}

	public void setPhoneConsultUnReadSize(int phoneConsultUnReadSize) {
		this.phoneConsultUnReadSize = phoneConsultUnReadSize;
	}

}
