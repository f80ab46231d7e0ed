/*
 * Wraps a list of ClassroomBean entries with the inherited base fields. The list is stored and
 * returned as given, with no copy or null check.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class ClassroomListResultBean extends BaseBean {

	private static final long serialVersionUID = -8021702912405471278L;
	
	private List<ClassroomBean> classroomList;

	public List<ClassroomBean> getClassroomList() {
		return classroomList;
	}

	public void setClassroomList(List<ClassroomBean> classroomList) {
		this.classroomList = classroomList;
	}

}
