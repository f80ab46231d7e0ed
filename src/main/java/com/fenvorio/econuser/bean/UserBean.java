/*
 * Describes a user: user name, nickname, sex, age, phone, login type, two picture paths and a
 * GetTTBBean reference. netPic and localPic are separate fields with no link between them, so
 * setting one leaves the other unchanged. Every value is stored as given; age is text and
 * loginType is an unchecked string.
 */
package com.fenvorio.econuser.bean;

public class UserBean extends BaseBean {
	private static final long serialVersionUID = 7097884518945401511L;

	private String userName;
	private String sex;
	private String nickName;
	private String age;
	private String netPic;
	private String localPic;
	private String cellphone;
	private String loginType;
	/**
	 * Held by reference, so changes made through the object returned by getTtbBean show in this
	 * bean.
	 */
	private GetTTBBean ttbBean;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getNetPic() {
		return netPic;
	}

	public void setNetPic(String netPic) {
		this.netPic = netPic;
	}

	public String getLocalPic() {
		return localPic;
	}

	public void setLocalPic(String localPic) {
		this.localPic = localPic;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public GetTTBBean getTtbBean() {
		return ttbBean;
	}

	public void setTtbBean(GetTTBBean ttbBean) {
		this.ttbBean = ttbBean;
	}

}
