/*
 * Describes one news category with a name, a parameter name, a title and a checked flag. The flag
 * starts false and is mutable per instance, so it tracks state only on the object that holds it.
 */
package com.fenvorio.econuser.bean;

public class NewsTypeBean extends BaseBean {
	private static final long serialVersionUID = 3080486187433911442L;

	private String name;
	private String paramName;
	private String title;
	private boolean checked;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
