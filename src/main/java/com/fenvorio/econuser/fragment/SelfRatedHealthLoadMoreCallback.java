/*
 * Delivers a load-more page to the fragment through the pull listener's fragment reference. The
 * listener has already set isRefresh to false, so the entries are appended.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SelfRatedHealthLoadMoreCallback implements ResultCallback {
	final SelfRatedHealthPullListener	pullListener;

	SelfRatedHealthLoadMoreCallback(SelfRatedHealthPullListener pullListener) {
		this.pullListener = pullListener;
	}

	@Override
	public void onResult(BaseBean result) {
		SelfRatedHealthFragment.updateHealthListFrom(pullListener.fragment, (SelfRatedHealthListBean) result);
	}
}
