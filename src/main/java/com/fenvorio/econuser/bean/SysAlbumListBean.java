/*
 * Wraps a list of SysAlbumBean folders; the list reference is stored and returned unchanged and is
 * null until set.
 */
package com.fenvorio.econuser.bean;

import java.util.List;

public class SysAlbumListBean extends BaseBean {

	private static final long serialVersionUID = 8736635246963764039L;

	private List<SysAlbumBean> albumList;

	public List<SysAlbumBean> getAlbumList() {
		return albumList;
	}

	public void setAlbumList(List<SysAlbumBean> albumList) {
		this.albumList = albumList;
	}

}
