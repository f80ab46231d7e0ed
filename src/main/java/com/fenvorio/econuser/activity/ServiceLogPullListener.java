/*
 * Pulling down refetches the whole record for activity.orderId without a dialog. The log is not
 * paged, so pulling up only stops the loading footer.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.task.BusinessRecordDetailTask;
import com.fenvorio.econuser.view.PulldownListView;

class ServiceLogPullListener implements PulldownListView.PulldownListener {
	final ServiceLogActivity activity;
	ServiceLogPullListener(ServiceLogActivity a) {
		activity = a;
	}

	@Override
	public void onRefresh() {
		BusinessRecordDetailTask task = new BusinessRecordDetailTask(activity.orderId, activity);
		task.setListener(new ServiceLogRefreshCallback(this));
		task.setShowDialog(false);
		task.execute();
	}

	@Override
	public void onLoadMore() {
		activity.logListView.stopLoadMore();
	}

}
