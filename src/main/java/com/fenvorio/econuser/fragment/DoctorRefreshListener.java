/*
 * Answers the pull-to-refresh and load-more gestures on the saved-doctor list by ending their
 * animations. No data is reloaded here.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.view.PulldownListView;

class DoctorRefreshListener implements PulldownListView.PulldownListener {
	final MyCollectDoctorFragment fragment;

	DoctorRefreshListener(MyCollectDoctorFragment fragmen) {
		this.fragment = fragmen;
	}

	@Override
	public void onRefresh() {
		fragment.onRefreshComplete(fragment.listView);
	}

	@Override
	public void onLoadMore() {
		fragment.onRefreshComplete(fragment.listView);
	}

}
