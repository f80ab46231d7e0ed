/*
 * Handles the back and done buttons of the picture picker. Done collects the checked pictures into
 * a new SysAlbumPicListBean, returns it as KEY_SYSALBUM with RESULT_OK, and finishes the activity.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.bean.SysAlbumPicBean;
import com.fenvorio.econuser.bean.SysAlbumPicListBean;

import java.util.ArrayList;
import java.util.List;

class SysAlbumPicSelectClickListener implements View.OnClickListener {

	final SysAlbumPicSelectActivity activity;

	SysAlbumPicSelectClickListener(SysAlbumPicSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.backButton) {
			activity.finish();
		} else if (v == activity.doneButton) {
			// If no pictures are loaded, done does nothing and the screen stays open.
			if (activity.pics == null || activity.pics.size() <= 0) {
				return;
			}
			SysAlbumPicListBean bean = new SysAlbumPicListBean();
			List<SysAlbumPicBean> list = new ArrayList<SysAlbumPicBean>();
			bean.setAlbumPicList(list);
			// Keeps the order of pics, so the selection comes back in list order rather than in
			// the order pictures were tapped.
			for(int i=0;i<activity.pics.size();i++){
				SysAlbumPicBean b = activity.pics.get(i);
				if (b.isCheckd()) {
					list.add(b);
				}
			}
			// If nothing is checked, done is ignored, so the caller never gets an empty selection.
			if (list.size() <= 0) {
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("KEY_SYSALBUM", bean);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
