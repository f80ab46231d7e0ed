/*
 * Holds a list of KeyWordsBean entries on top of the inherited success, content and id fields,
 * plus a static accessor for its serialization version number.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class ArticleLabelBean extends BaseBean{

	private static final long serialVersionUID = 1L;

	private List<KeyWordsBean> list;

	public List<KeyWordsBean> getList() {
		return list;
	}

	public void setList(List<KeyWordsBean> list) {
		this.list = list;
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	

}
