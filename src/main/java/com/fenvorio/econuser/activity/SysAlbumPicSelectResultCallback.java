/*
 * Casts the album-picture task result to SysAlbumPicListBean and passes it, with the activity to
 * fill, to the static deliverAlbumPics.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SysAlbumPicListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SysAlbumPicSelectResultCallback implements ResultCallback {

	final SysAlbumPicSelectActivity activity;

	SysAlbumPicSelectResultCallback(SysAlbumPicSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		SysAlbumPicListBean bean = (SysAlbumPicListBean) result;
		SysAlbumPicSelectActivity.deliverAlbumPics(activity, bean);
	}

}
