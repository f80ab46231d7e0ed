/*
 * Drives pull-to-refresh and load-more on the health article list. Each request filters by the
 * activity's selected type and shows no dialog.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.task.SelfRatedHealthListTask;
import com.fenvorio.econuser.view.PulldownListView;

class SelfRatedHealthPullListener implements PulldownListView.PulldownListener {
	final SelfRatedHealthActivity activity;
	SelfRatedHealthPullListener(SelfRatedHealthActivity a) {
		activity = a;
	}

	@Override
	public void onRefresh() {
		activity.refreshing = true;

		// A refresh always asks for page "0".
		SelfRatedHealthListTask task = new SelfRatedHealthListTask(activity, "0", "0", activity.selectedTypeId);
		task.setListener(new SelfRatedHealthRefreshCallback(this));
		task.setShowDialog(false);
		task.execute();
	}

	@Override
	public void onLoadMore() {
		activity.refreshing = false;
		// pageNo is raised before it is sent, so the first load-more after start asks for page 1.
		activity.pageNo++;
		SelfRatedHealthListTask task = new SelfRatedHealthListTask(activity, activity.pageNo + "", "0", activity.selectedTypeId);
		task.setListener(new SelfRatedHealthLoadMoreCallback(this));
		task.setShowDialog(false);
		task.execute();
	}

}
