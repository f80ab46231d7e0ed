package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Passes the initial onCreate load to showHealthData while refreshing is still true.
 */
class SelfRatedHealthCallback2 implements ResultCallback {
	final SelfRatedHealthActivity activity;
	SelfRatedHealthCallback2(SelfRatedHealthActivity a) {
		activity = a;
	}

	@Override
	public void onResult(BaseBean result) {
		activity.showHealthData((SelfRatedHealthListBean)result);
	}	
}
