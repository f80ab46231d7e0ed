/*
 * Wraps the single HealthFileDCPicBean describing an uploaded picture; picBean is null until set.
 */
package com.fenvorio.econuser.bean;

public class HealthFileDCPicUploadBean extends BaseBean {

	private static final long serialVersionUID = 3220502076550265424L;

	private HealthFileDCPicBean picBean;

	public HealthFileDCPicBean getPicBean() {
		return picBean;
	}

	public void setPicBean(HealthFileDCPicBean picBean) {
		this.picBean = picBean;
	}

}
