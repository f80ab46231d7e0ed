/*
 * Hands the result of a load to SelfRatedHealthActivity.showHealthData, casting the BaseBean to
 * SelfRatedHealthListBean.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Passes the initial onCreate load to showHealthData while refreshing is still true.
 */
class SelfRatedHealthInitialLoadCallback implements ResultCallback {
	final SelfRatedHealthActivity activity;
	SelfRatedHealthInitialLoadCallback(SelfRatedHealthActivity a) {
		activity = a;
	}

	@Override
	public void onResult(BaseBean result) {
		// The cast throws ClassCastException if a result of another bean type arrives.
		activity.showHealthData((SelfRatedHealthListBean)result);
	}	
}
