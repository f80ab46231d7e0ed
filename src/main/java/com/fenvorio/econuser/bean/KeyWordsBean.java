/*
 * Holds one search keyword as a single name string, null until set.
 */
package com.fenvorio.econuser.bean;

/**
 * 文章搜索关键字
 */
public class KeyWordsBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
