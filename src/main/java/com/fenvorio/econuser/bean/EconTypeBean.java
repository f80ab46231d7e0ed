/*
 * Holds a single name string with a plain getter and setter, adding nothing else to BaseBean.
 */
package com.fenvorio.econuser.bean;

public class EconTypeBean extends BaseBean {
	/**
	 * 病种bean
	 */
	private static final long serialVersionUID = -3606071189208407372L;

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
