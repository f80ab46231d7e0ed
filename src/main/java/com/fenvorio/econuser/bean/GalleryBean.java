/*
 * Pairs a list of BaseBean entries with a current index. The index defaults to 0 and is never
 * checked against the list size, so for three entries only 0 to 2 are valid.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class GalleryBean extends BaseBean {

	private static final long serialVersionUID = 696592199057451709L;

	private List<BaseBean> imgList;
	
	private int currentItemIndex;
	
	public int getCurrentItemIndex() {
		return currentItemIndex;
	}

	public void setCurrentItemIndex(int currentItemIndex) {
		this.currentItemIndex = currentItemIndex;
	}

	public List<BaseBean> getImgList() {
		return imgList;
	}

	public void setImgList(List<BaseBean> imgList) {
		this.imgList = imgList;
	}
	
}
