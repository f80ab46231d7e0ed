/*
 * Toggles the checked flag of the tapped picture and notifies picAdapter so the row redraws. The
 * done button later collects every flagged bean.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.SysAlbumPicBean;

class SysAlbumPicSelectItemClickListener implements AdapterView.OnItemClickListener {

	final SysAlbumPicSelectActivity activity;

	SysAlbumPicSelectItemClickListener(SysAlbumPicSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position indexes pics directly, with no header offset.
		SysAlbumPicBean bean = activity.pics.get(position);
		if (bean.isCheckd()) {
			bean.setCheckd(false);
		} else {
			bean.setCheckd(true);
		}
		activity.picAdapter.notifyDataSetChanged();
	}

}
