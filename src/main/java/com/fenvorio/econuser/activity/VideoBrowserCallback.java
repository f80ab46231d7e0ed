/*
 * Handles the play-count reply. Non-empty content becomes the new count, shown as, for example,
 * "15次播放". The count is also flagged so that the back button returns it.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class VideoBrowserCallback implements ResultCallback {
	final VideoBrowserClickListener parent;

	VideoBrowserCallback(VideoBrowserClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onResult(BaseBean result) {

		if (result != null && !result.getContent().isEmpty()) {
			parent.activity.resultChanged = true;
			parent.activity.resultValue = result.getContent();
			parent.activity.playNumText.setText(parent.activity.resultValue + "次播放");
		}
	}

}
