/*
 * Hands a reloaded plan list to the fragment's updatePlanList, with the same PlanListBean cast and
 * the same effect as the load callback.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PlanListReloadCallback implements ResultCallback {
	final PlanListFragment	fragment;

	PlanListReloadCallback(PlanListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(BaseBean result) {
		fragment.updatePlanList((PlanListBean) result);
	}
}
