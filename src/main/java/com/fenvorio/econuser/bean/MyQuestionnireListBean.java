/*
 * Wraps a list of questionnaire beans; the getter returns the stored list itself, so it stays null
 * until the setter runs.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

/**
 * 问卷列表
 */
public class MyQuestionnireListBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	private List<MyQuestionnireBean> myQuestionnireBeans;

	public List<MyQuestionnireBean> getMyQuestionnireBeans() {
		return myQuestionnireBeans;
	}

	public void setMyQuestionnireBeans(List<MyQuestionnireBean> myQuestionnireBeans) {
		this.myQuestionnireBeans = myQuestionnireBeans;
	}
}
