/*
 * Handles pull gestures on the disease list. A pull-to-refresh is ended at once without reloading
 * anything, and load-more does nothing.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.view.PulldownListView;

class AllDiseasePulldownListener implements PulldownListView.PulldownListener {

	final AllDieseaseActivity activity;

	AllDiseasePulldownListener(AllDieseaseActivity allDieseaseActivity) {
		this.activity=allDieseaseActivity;
	}

	@Override
	public void onRefresh() {
		activity.lungsDiseaseListView.onRefreshComplete();
	}

	@Override
	public void onLoadMore() {
		
	}

}
