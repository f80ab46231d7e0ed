/*
 * Passes a further page of health articles to the activity. The pull listener set refreshing false
 * first, so showHealthData appends the rows and stops the spinners.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SelfRatedHealthLoadMoreCallback implements ResultCallback {
	final SelfRatedHealthPullListener parent;
	SelfRatedHealthLoadMoreCallback(SelfRatedHealthPullListener p) {
		parent = p;
	}

	@Override
	public void onResult(BaseBean result) {
		parent.activity.showHealthData((SelfRatedHealthListBean)result);
	} 
}
