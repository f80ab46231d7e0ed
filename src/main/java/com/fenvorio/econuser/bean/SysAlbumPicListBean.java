/*
 * Wraps a list of SysAlbumPicBean pictures; callers get the same list they set, so checkd changes
 * on its items are seen by every holder.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class SysAlbumPicListBean extends BaseBean {

	private static final long serialVersionUID = 6816387901094503695L;

	private List<SysAlbumPicBean> albumPicList;

	public List<SysAlbumPicBean> getAlbumPicList() {
		return albumPicList;
	}

	public void setAlbumPicList(List<SysAlbumPicBean> albumPicList) {
		this.albumPicList = albumPicList;
	}

}
