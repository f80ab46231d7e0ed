/*
 * Opens the picture picker for the tapped album, passing the album's directory id as KEY_ID.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.SysAlbumBean;

class SysAlbumShowItemClickListener implements AdapterView.OnItemClickListener {

	final SysAlbumShowActivity activity;

	SysAlbumShowItemClickListener(SysAlbumShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, SysAlbumPicSelectActivity.class);
		intent.putExtra("KEY_ID", ((SysAlbumBean) activity.albums.get(position)).getDirId());
		// The result handler must match 3000 to read the KEY_SYSALBUM selection that the picker
		// returns.
		activity.startActivityForResult(intent,
				3000);
	}

}
