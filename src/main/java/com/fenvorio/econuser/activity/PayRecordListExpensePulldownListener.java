/*
 * Handles pull-down and pull-up on the pay record list. Refresh sets isRefresh, zeroes
 * payRecordCount, sets payPage to 1 and fetches from offset "0". Load-more clears isRefresh and
 * fetches from offset payPage times 10. Both ask for ten type "0" records for the current user and
 * deliver them to showPayRecords.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.FinancialRecordTask;
import com.fenvorio.econuser.view.PulldownListView;

class PayRecordListExpensePulldownListener implements PulldownListView.PulldownListener
{
    final PayRecordListActivity activity;
    PayRecordListExpensePulldownListener(PayRecordListActivity activity)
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
        FinancialRecordTask task = new FinancialRecordTask(activity, EconApplication.getInstance().getCurrentUser().getId(), "0", "0", "10", activity.payRecordListView);
        task.setListener(new PayRecordListExpenseRefreshCallback(this));
        task.execute();
    }
    
    @Override
    public void onLoadMore()
    {
        //上拉加载
        activity.isRefresh = false;
        // With payPage 3 the offset sent is "30"; payPage itself is not advanced here.
        FinancialRecordTask task = new FinancialRecordTask(activity, EconApplication.getInstance().getCurrentUser().getId(), "0",
                String.valueOf(activity.payPage * 10), "10", activity.payRecordListView);
        task.setListener(new PayRecordListExpenseLoadMoreCallback(this));
        task.execute();
    }
}
