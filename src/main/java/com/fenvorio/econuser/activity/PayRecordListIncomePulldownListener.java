/*
 * Handles pull-down and pull-up on the income record list, in the same way as the pay list's
 * handler but with type "1" and the income-side fields. Refresh sets isIncomeRefresh, zeroes
 * incomeRecordCount, sets incomePage to 1 and fetches from offset "0". Load-more clears
 * isIncomeRefresh and fetches ten more records from incomePage times 10. Results go to
 * showIncomeRecords.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.FinancialRecordTask;
import com.fenvorio.econuser.view.PulldownListView;

class PayRecordListIncomePulldownListener implements PulldownListView.PulldownListener
{
    final PayRecordListActivity activity;
    PayRecordListIncomePulldownListener(PayRecordListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh()
    {
        //下拉刷新
        activity.isIncomeRefresh = true;
        activity.incomeRecordCount = 0;
        activity.incomePage = 1;
        // Refresh restarts at offset "0" no matter how many pages were loaded before.
        FinancialRecordTask task = new FinancialRecordTask(activity, EconApplication.getInstance().getCurrentUser().getId(), "1", "0", "10", activity.payRecordListView);
        task.setListener(new PayRecordListIncomeRefreshCallback(this));
        task.execute();
    }
    
    @Override
    public void onLoadMore()
    {
        //上拉加载
        activity.isIncomeRefresh = false;
        // The offset string is incomePage times 10, so incomePage 2 sends "20".
        FinancialRecordTask task = new FinancialRecordTask(activity, EconApplication.getInstance().getCurrentUser().getId(), "1",
                String.valueOf(activity.incomePage * 10), "10", activity.payRecordListView);
        task.setListener(new PayRecordListIncomeLoadMoreCallback(this));
        task.execute();
    }
}
