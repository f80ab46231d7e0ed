/*
 * Pages the expert list through DiseaseListTask. Refresh sets isRefresh and fetches page 0 again,
 * while load-more clears isRefresh and asks for the next page, each without a progress dialog.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.task.DiseaseListTask;
import com.fenvorio.econuser.view.PulldownListView;

class ExpertPulldownListener implements PulldownListView.PulldownListener {

	final ExpertActivity activity;

	ExpertPulldownListener(ExpertActivity expertActivity) {
		this.activity=expertActivity;
	}

	@Override
	public void onRefresh() {
		activity.isRefresh=true;
		activity.pageIndex=0;
		DiseaseListTask task=new DiseaseListTask(activity,activity.diseaseId,new StringBuilder().append(activity.pageIndex).toString());
		task.setShowDialog(false);
		task.execute();
		task.setListener(new ExpertRefreshCallback(this));
	}

	@Override
	public void onLoadMore() {
		activity.isRefresh=false;
		// pageIndex counts up from the last refresh, e.g. a refresh followed by two load-mores
		// requests "0", "1" and then "2".
		activity.pageIndex++;
		DiseaseListTask task=new DiseaseListTask(activity,activity.diseaseId,new StringBuilder().append(activity.pageIndex).toString());
		task.setShowDialog(false);
		task.execute();
		task.setListener(new ExpertLoadMoreCallback(this));
	}

}
