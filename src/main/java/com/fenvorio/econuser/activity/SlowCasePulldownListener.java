/*
 * Turns list gestures into dialog-free reloads. Refresh resets page to 0 and sets isRefresh so the
 * reply replaces the list, while load-more clears isRefresh so the reply is appended.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.view.PulldownListView;

class SlowCasePulldownListener implements PulldownListView.PulldownListener {

	final SlowCaseActivity activity;

	SlowCasePulldownListener(SlowCaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.isRefresh = true;
		activity.page = 0;
		activity.loadSlowCases(false);
	}

	@Override
	public void onLoadMore() {
		activity.isRefresh = false;
		activity.loadSlowCases(false);
	}

}
