/*
 * Turns the pull-down list's gestures into paged loads for Self_Rated_Health. Refresh sets
 * isRefresh and returns to page 0, and load-more clears it and moves one page on. Both then start
 * a LoadSelfRatedHealthTask without a dialog, and its result goes to a LoadCallback for the same
 * activity.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.task.LoadSelfRatedHealthTask;
import com.fenvorio.econuser.view.PulldownListView;

class RefreshListener implements PulldownListView.PulldownListener {
	final Self_Rated_Health activity;

	RefreshListener(Self_Rated_Health a) {
		activity = a;
	}

	@Override
	public void onRefresh() {
		activity.isRefresh = true;
		activity.page = 0;
		load();
	}

	@Override
	public void onLoadMore() {
		activity.isRefresh = false;
		activity.page++;
		load();
	}

	private void load() {
		LoadSelfRatedHealthTask task = new LoadSelfRatedHealthTask(activity, String.valueOf(activity.page),
				"0", activity.listView);
		task.setShowDialog(false);
		task.setLoadCallback(new LoadCallback(activity));
		task.execute();
	}
}
