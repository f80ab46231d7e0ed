/*
 * Delivers the first page requested by initViews to the fragment. A null result passes the cast
 * and only stops the loading indicators, while any other BaseBean type throws.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SelfRatedHealthInitialCallback implements ResultCallback {
	final SelfRatedHealthFragment	fragment;

	SelfRatedHealthInitialCallback(SelfRatedHealthFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(BaseBean result) {
		SelfRatedHealthFragment.updateHealthListFrom(fragment, (SelfRatedHealthListBean) result);
	}
}
