/*
 * Pages the free clinic doctor list through ClinicListTask without a progress dialog. Refresh sets
 * reloadDoctors and restarts listType at 0, while load-more clears reloadDoctors and steps
 * listType up by one.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.task.ClinicListTask;
import com.fenvorio.econuser.view.PulldownListView;

class FreeClinicPulldownListener implements PulldownListView.PulldownListener {

	final FreeClinicListActivity activity;


	FreeClinicPulldownListener(FreeClinicListActivity freeClinicListActivity) {
		this.activity=freeClinicListActivity;
	}

	@Override
	public void onRefresh() {
		activity.reloadDoctors=true;
		activity.listType=0;
		
		ClinicListTask task=new ClinicListTask(activity,
				new StringBuilder().append(activity.listType).toString(),
				activity.startIndex,activity.pageSize,
				activity.departmentFilterId,
				activity.doctorListView);
		task.setListener(new FreeClinicRefreshCallback(this));
		task.setShowDialog(false);
		task.execute();
	}

	@Override
	public void onLoadMore() {
		activity.reloadDoctors=false;
		// listType is sent as the page string, e.g. after a refresh, two load-mores request "1"
		// and then "2". startIndex, pageSize and the department filter are reused unchanged.
		activity.listType++;
		
		ClinicListTask task=new ClinicListTask(activity,
				new StringBuilder().append(activity.listType).toString(),
				activity.startIndex,activity.pageSize,
				activity.departmentFilterId,
				activity.doctorListView);
		task.setListener(new FreeClinicLoadMoreCallback(this));
		task.setShowDialog(false);
		task.execute();
	}

}
