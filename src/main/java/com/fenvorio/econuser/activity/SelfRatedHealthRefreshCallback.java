/*
 * Passes a reloaded first page of health articles to the activity. refreshing was set true before
 * the request, so showHealthData replaces the current rows.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SelfRatedHealthRefreshCallback implements ResultCallback {
	final SelfRatedHealthPullListener parent;
	SelfRatedHealthRefreshCallback(SelfRatedHealthPullListener p) {
		parent = p;
	} 

	@Override
	public void onResult(BaseBean result) {
		parent.activity.showHealthData((SelfRatedHealthListBean)result);
	}	
}
