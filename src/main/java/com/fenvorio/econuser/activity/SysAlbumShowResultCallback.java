/*
 * Appends the loaded albums to the activity's list and notifies its adapter. A null result leaves
 * the list as it is.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SysAlbumListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SysAlbumShowResultCallback implements ResultCallback {

	final SysAlbumShowActivity activity;

	SysAlbumShowResultCallback(SysAlbumShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		if (result != null) {
			// 刷新相册列表
			SysAlbumListBean bean = (SysAlbumListBean) result;
			// Albums are added rather than replaced, so a second delivery would list each album
			// twice.
			activity.albums.addAll(bean.getAlbumList());
			activity.adapter.notifyDataSetChanged();
		}
	}

}
