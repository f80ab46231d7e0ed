/*
 * Turns pull gestures on the course list into CourseDiseaseListTask requests for fragment.patient;
 * with no patient, each gesture just ends its own indicator.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.task.CourseDiseaseListTask;
import com.fenvorio.econuser.view.PulldownListView;

class HealthFileRefreshListener implements PulldownListView.PulldownListener{
	
	final HealthFileFragment fragment;
	
	HealthFileRefreshListener(HealthFileFragment f){
		fragment = f;
	}
	
	@Override
	public void onRefresh() {
		if(fragment.patient == null){
			fragment.listView.stopRefresh();
			return;
		}
		else{
			// A refresh restarts from offset 0 and resets the paging counters, so applyDCList
			// replaces the rows.
			fragment.isRefreshing = true;
			fragment.records = 0;
			fragment.page = 1;
			CourseDiseaseListTask task = new CourseDiseaseListTask(0, fragment.patient.getId(), fragment.getActivity());
			task.setShowDialog(false);
			task.setListener( new HealthFileRefreshCallback(this));
			task.execute();
		}
	}

	@Override
	public void onLoadMore() {
		if(fragment.patient == null){
			fragment.listView.stopLoadMore();
			return;
		}
		else{
			// Clearing the flag makes applyDCList append; the offset is page times 10, so after
			// page 2 the request starts at 20.
			fragment.isRefreshing = false;
			CourseDiseaseListTask task = new CourseDiseaseListTask(fragment.page * 10, fragment.patient.getId(), fragment.getActivity());
			task.setShowDialog(false);
			task.setListener(  new HealthFileLoadMoreCallback(this));
			task.execute();
		}
	}
	
}
