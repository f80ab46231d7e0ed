/*
 * Sends list requests when the user pulls down or scrolls past the end. Each handler sets
 * isRefresh and refreshes currentTypeId from econType before starting the task, so the response
 * callback updates the list in the right mode.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.task.SelfRatedHealthListTask;
import com.fenvorio.econuser.view.PulldownListView;

class SelfRatedHealthPullListener implements PulldownListView.PulldownListener {
	final SelfRatedHealthFragment	fragment;

	SelfRatedHealthPullListener(SelfRatedHealthFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.isRefresh = true;
		fragment.pageIndex = 0;
		//刷新时数据
		if (fragment.econType != null) {
			fragment.currentTypeId = fragment.econType.getId();
		}
		SelfRatedHealthListTask task = new SelfRatedHealthListTask(fragment.getActivity(), "0", "0", fragment.currentTypeId);
		task.setListener(new SelfRatedHealthRefreshCallback(this));
		task.setShowDialog(false);
		task.execute();
	}

	@Override
	public void onLoadMore() {
		fragment.isRefresh = false;
		if (fragment.econType != null) {
			fragment.currentTypeId = fragment.econType.getId();
		}
		// The page number advances before the request, so after a refresh successive load-mores
		// ask for pages 1, 2, 3.
		fragment.pageIndex += 1;
		SelfRatedHealthListTask task = new SelfRatedHealthListTask(fragment.getActivity(), String.valueOf(fragment.pageIndex), "0", fragment.currentTypeId);
		task.setListener(new SelfRatedHealthLoadMoreCallback(this));
		task.setShowDialog(false);
		task.execute();
	}
}
