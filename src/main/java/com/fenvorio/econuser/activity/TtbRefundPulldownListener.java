/*
 * Handles pull-down and pull-up on the type "0" integral list, which the activity keeps in its
 * income-side fields. Refresh sets isIncomeRefresh, zeroes incomeRecordCount, sets incomePage to 1
 * and queries from offset 0. Load-more clears isIncomeRefresh and queries from incomePage times
 * 10, so incomePage 2 starts at 20. Replies go to showIncomeRecords.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.IntegralConsumeListTask;
import com.fenvorio.econuser.view.PulldownListView;

class TtbRefundPulldownListener implements PulldownListView.PulldownListener
{
    final PayRecordForTTBActivity activity;
    TtbRefundPulldownListener(PayRecordForTTBActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh()
    {
        activity.isIncomeRefresh = true;
        activity.incomeRecordCount = 0;
        activity.incomePage = 1;
        IntegralConsumeListTask task = new IntegralConsumeListTask(0, activity, "0", EconApplication.getInstance().getCurrentUser().getId());
        task.setListener(new TtbRefundRefreshCallback(this));
        task.execute();
    }
    
    @Override
    public void onLoadMore()
    {
        activity.isIncomeRefresh = false;
        IntegralConsumeListTask task = new IntegralConsumeListTask(activity.incomePage * 10, activity, "0", EconApplication.getInstance().getCurrentUser().getId());
        task.setListener(new TtbRefundLoadMoreCallback(this));
        task.execute();
    }
}
