/*
 * Adds one boolean flag to the base fields; toString prints only that flag and leaves out the
 * inherited success, content and id.
 */
package com.fenvorio.econuser.bean;

public class BooleanBean extends BaseBean {

	private static final long serialVersionUID = -1159524009046908398L;
	
	private boolean flag;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	
	@Override
	public String toString() {
		return "BooleanBean [flag=" + flag + "]";
	}
	
}
