/*
 * Shows the self-rated health list result, then ends the list view's loading state.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class LoadCallback implements ResultCallback {
	final Self_Rated_Health activity;

	LoadCallback(Self_Rated_Health a) {
		activity = a;
	}

	@Override
	public void onResult(BaseBean result) {
		// The result must be a SelfRatedHealthListBean, or the cast throws.
		activity.showListBean((SelfRatedHealthListBean) result);
		activity.finishLoading(activity.listView);
	}
}
