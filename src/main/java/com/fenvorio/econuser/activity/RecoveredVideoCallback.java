/*
 * Receives the video type list, cast to SelfRatedHealthListBean, and hands it to the activity's
 * showVideoTypes; any other bean type would throw ClassCastException at the cast.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class RecoveredVideoCallback implements ResultCallback {
	final RecoveredVideoActivity activity;

	RecoveredVideoCallback(RecoveredVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {

		// Null is passed on unchanged; showVideoTypes must accept it.
		activity.showVideoTypes((SelfRatedHealthListBean) result);
	}

}
