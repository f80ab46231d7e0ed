/*
 * Handles pull-down and pull-up on the type "1" integral list of the TTB record screen, which the
 * activity keeps in its pay-side fields. Refresh sets isRefresh, zeroes payRecordCount, sets
 * payPage to 1 and queries from offset 0. Load-more clears isRefresh and queries from payPage
 * times 10. Replies go to showPayRecords.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.IntegralConsumeListTask;
import com.fenvorio.econuser.view.PulldownListView;

class TtbIncomePulldownListener implements PulldownListView.PulldownListener
{
    final PayRecordForTTBActivity activity;
    TtbIncomePulldownListener(PayRecordForTTBActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh()
    {
        //下拉刷新
        activity.isRefresh = true;
        activity.payRecordCount = 0;
        activity.payPage = 1;
        IntegralConsumeListTask task = new IntegralConsumeListTask(0, activity, "1", EconApplication.getInstance().getCurrentUser().getId());
        task.setListener(new TtbIncomeRefreshCallback(this));
        task.execute();
    }
    
    @Override
    public void onLoadMore()
    {
        //上拉加载
        activity.isRefresh = false;
        IntegralConsumeListTask task = new IntegralConsumeListTask(activity.payPage * 10, activity,
                "1", EconApplication.getInstance().getCurrentUser().getId());
        task.setListener(new TtbIncomeLoadMoreCallback(this));
        task.execute();
    }
}
