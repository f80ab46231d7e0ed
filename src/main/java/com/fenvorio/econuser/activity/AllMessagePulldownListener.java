/*
 * Drives pull-to-refresh and scroll-to-load for the announcement list of AllMessageActivity,
 * resetting or reading the activity's paging fields and starting a MoreAnnouncementTask for the
 * current user without a progress dialog.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.MoreAnnouncementTask;
import com.fenvorio.econuser.view.PulldownListView;

class AllMessagePulldownListener implements PulldownListView.PulldownListener {
    final AllMessageActivity activity;
    
    AllMessagePulldownListener(AllMessageActivity allMessageActivity){
        this.activity = allMessageActivity;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Paging is reset before the task starts, so the first-page state is already in place when
        // the result arrives; the request offset is 0.
        activity.isFirstPage = true;
        activity.totalRecords = 0;
        activity.pageNo = 1;

        MoreAnnouncementTask task = new MoreAnnouncementTask(0, EconApplication.getInstance()
                .getCurrentUser().getId(), activity);

        task.setShowDialog(false);
        task.setListener(new AllMessageDataCallback(this));
        task.execute();
    }

    /**
     * 滚动加载
     */
    @Override
    public void onLoadMore() {
        activity.isFirstPage = false;

        // The first argument is pageNo * 10, an offset in steps of ten, so pageNo 1 requests from
        // 10 and pageNo 3 from 30.
        MoreAnnouncementTask task = new MoreAnnouncementTask(activity.pageNo * 10, EconApplication
                .getInstance().getCurrentUser().getId(), activity);

        task.setShowDialog(false);
        task.setListener(new NoticeListLoadCallback(this));
        task.execute();
    }
}
