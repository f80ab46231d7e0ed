/*
 * Connects the pull-to-refresh list gestures to the activity's institution loading.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.view.PulldownListView;

class InstitutionListPulldownListener implements PulldownListView.PulldownListener {
	final RecoveredInstitutionListActivity activity;

	InstitutionListPulldownListener(RecoveredInstitutionListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// A refresh resets page to 0 and marks isRefresh, while load-more keeps the current page;
		// both pass false to loadInstitutions.
		activity.isRefresh = true;
		activity.page = 0;
		activity.loadInstitutions(false);
	}

	@Override
	public void onLoadMore() {
		activity.isRefresh = false;
		activity.loadInstitutions(false);
	}

}
