/*
 * Receives the result of the load-more task started in PullRefreshListener.onLoadMore and passes
 * it, cast to PlanListBean, to the fragment's updatePlanList.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class LoadPlanCallback implements ResultCallback {
	final PullRefreshListener parent;

	LoadPlanCallback(PullRefreshListener pr) {
		parent = pr;
	}

	@Override
	public void onResult(BaseBean result) {
		parent.fragment.updatePlanList((PlanListBean) result);
	}
}
