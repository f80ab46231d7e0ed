/*
 * Repeats the current doctor search from the pull-down list without a dialog. Pulling down reloads
 * page 0, and pulling up asks for the next page.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.task.DoctorSearchTask;
import com.fenvorio.econuser.view.PulldownListView;

class SearchDoctorPullListener implements PulldownListView.PulldownListener {
	final SearchDoctorActivity activity;
	SearchDoctorPullListener(SearchDoctorActivity a) {
		activity = a;
	}

	@Override
	public void onRefresh() {
		activity.isRefresh = true;
		activity.pageIndex = 0;
		// This reads activity.patient.getId(), so patient must be set before any pull, or a
		// NullPointerException is thrown.
		DoctorSearchTask task = new DoctorSearchTask(activity, "0", activity.searchKeyword,
				activity.pageIndex + "", "0", "0", "0", 
				"0", activity.doctorListView, activity.currentKeyword, activity.patient.getId());
		task.setShowDialog(false);
		task.setListener(new SearchDoctorRefreshCallback(this));
		task.execute();
	}

	@Override
	public void onLoadMore() {
		activity.isRefresh = false;
		// pageIndex is raised before the request, so after a search or refresh at page 0 the first
		// load-more sends "1".
		activity.pageIndex++;
		DoctorSearchTask task = new DoctorSearchTask(activity, "0", activity.searchKeyword,
				activity.pageIndex + "", "0", "0", "0", 
				"0", activity.doctorListView, activity.currentKeyword, activity.patient.getId());
		task.setShowDialog(false);
		task.setListener(new SearchDoctorLoadMoreCallback(this));
		task.execute();
	}

}
