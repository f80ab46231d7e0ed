/*
 * Pairs a type name with a checked flag, so a list of types can track which entries the user
 * selected. checked starts false.
 */
package com.fenvorio.econuser.bean;

public class DCTypeBean extends BaseBean {

	private static final long serialVersionUID = 4377076216750953350L;

	private String typeName;
	private boolean checked;

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
