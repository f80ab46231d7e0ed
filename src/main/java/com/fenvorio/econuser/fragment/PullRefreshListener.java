/*
 * Handles the list view's pull gestures for a PlanListFragment. Pull-down calls its refresh, and
 * pull-up requests the next page and hands the result to LoadPlanCallback.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.RecoveryPlanListTask;
import com.fenvorio.econuser.view.PulldownListView;

class PullRefreshListener implements PulldownListView.PulldownListener {
	final PlanListFragment fragment;

	PullRefreshListener(PlanListFragment pf) {
		this.fragment = pf;
	}

	@Override
	public void onRefresh() {
		// 刷新数据
		fragment.refresh();
	}

	@Override
	public void onLoadMore() {
		// 标记数据不需要刷新，直接加载
		fragment.isRefreshing = false;
		if (fragment.econType != null) {
			fragment.typeId = fragment.econType.getId();
		}
		
		// The first argument is page*10, so with page 1 from the last result it is 10. Clearing
		// isRefreshing above makes updatePlanList append this result.
		RecoveryPlanListTask task =
		new RecoveryPlanListTask(fragment.page*10, fragment.getActivity(),fragment.typeId,EconApplication.getInstance().getCurrentUser().getId());
		task.setShowDialog(false);
		task.setListener(new LoadPlanCallback(this));
		task.execute();
	}
}
