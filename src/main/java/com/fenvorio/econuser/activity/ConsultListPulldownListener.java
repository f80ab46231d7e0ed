/*
 * Starts a DoctorConsultOrderTask for the consultation list without a dialog. Refresh resets to
 * page 0 and sets isFirstPage, while load more advances pageIndex and clears that flag. The flag
 * is set before the request, so it describes the page the result belongs to.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.task.DoctorConsultOrderTask;
import com.fenvorio.econuser.view.PulldownListView;

/**
 * 处理下拉刷新的事件
 */
class ConsultListPulldownListener implements PulldownListView.PulldownListener {

    final ConsultListActivity activity;

    ConsultListPulldownListener(ConsultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.isFirstPage = true;
        activity.pageIndex = 0;

        DoctorConsultOrderTask task = new DoctorConsultOrderTask(activity,
                activity.doctorId, String.valueOf(activity.pageIndex),// 根据doctorid以及pageindex取consultlist列表
                activity.consultType);
        task.setListener(new ConsultListRefreshCallback(this));
        task.setShowDialog(false);
        task.execute(new Void[]{});
    }

    @Override
    public void onLoadMore() {
        activity.isFirstPage = false;
        // pageIndex is advanced before the request, so page 0 becomes 1 and the next page is
        // requested.
        activity.pageIndex++;

        DoctorConsultOrderTask task = new DoctorConsultOrderTask(activity,
                activity.doctorId, String.valueOf(activity.pageIndex),
                activity.consultType);
        task.setListener(new ConsultListLoadMoreCallback(this));
        task.setShowDialog(false);
        task.execute(new Void[]{});
    }

}
