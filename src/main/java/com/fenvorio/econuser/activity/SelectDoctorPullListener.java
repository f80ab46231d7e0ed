/*
 * Reloads or extends the doctor picker list for the application's current user, without a dialog.
 * Pulling down fetches page 0, and pulling up fetches the next page.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.DoctorListTask;
import com.fenvorio.econuser.view.PulldownListView;

class SelectDoctorPullListener implements PulldownListView.PulldownListener {
	final SelectDoctorActivity activity;
	SelectDoctorPullListener(SelectDoctorActivity a) {
		activity = a;
	}

	@Override
	public void onRefresh() {
		activity.isRefresh = true;
		activity.pageIndex = 0;
    	// The user id comes from EconApplication's current user, which must be non-null when a
    	// pull happens.
    	DoctorListTask task = new DoctorListTask(activity, "0", "", activity.pageIndex + "", "0", "0",
    			"0", "0", activity.doctorListView, "", EconApplication.getInstance().getCurrentUser().getId());
    	task.setShowDialog(false);
    	task.setListener(new SelectDoctorRefreshCallback(this));
    	task.execute();
	}

	@Override
	public void onLoadMore() {
		activity.isRefresh = false;
    	// pageIndex rises by one with each pull-up, for example from 0 to 1 after a refresh, and
    	// is sent as a string.
    	activity.pageIndex++;
    	DoctorListTask task = new DoctorListTask(activity, "0", "", activity.pageIndex + "", "0", "0",
    			"0", "0", activity.doctorListView, "", EconApplication.getInstance().getCurrentUser().getId());
    	task.setShowDialog(false);
    	task.setListener(new SelectDoctorLoadMoreCallback(this));
    	task.execute();
	}

}
