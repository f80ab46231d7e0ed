/*
 * Serializable base for the beans here, carrying three protected string fields that subclasses
 * inherit: success, content and id. Success is a String rather than a boolean, so callers compare
 * text to read it.
 */
package com.fenvorio.econuser.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

	private static final long serialVersionUID = 6669694596165446606L;
	
	protected String success;
	protected String content;
	protected String id;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

}
