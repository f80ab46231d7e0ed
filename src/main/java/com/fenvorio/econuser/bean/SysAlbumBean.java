/*
 * Describes one album folder: its id, display name, the path of its first picture and a picture
 * count. albumCount is an int defaulting to 0 while the strings stay null until set, and no check
 * ties the count to any list.
 */
package com.fenvorio.econuser.bean;

public class SysAlbumBean extends BaseBean {

	private static final long serialVersionUID = 3180827668660241623L;

	private String dirId;
	private String dirName;
	private String firstPicPath;
	private int albumCount;

	public String getDirId() {
		return dirId;
	}

	public void setDirId(String dirId) {
		this.dirId = dirId;
	}

	public String getDirName() {
		return dirName;
	}

	public void setDirName(String dirName) {
		this.dirName = dirName;
	}

	public String getFirstPicPath() {
		return firstPicPath;
	}

	public void setFirstPicPath(String firstPicPath) {
		this.firstPicPath = firstPicPath;
	}

	public int getAlbumCount() {
		return albumCount;
	}

	public void setAlbumCount(int albumCount) {
		this.albumCount = albumCount;
	}

}
