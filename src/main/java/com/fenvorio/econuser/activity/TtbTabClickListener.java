/*
 * Switches the TTB record screen between its two tabs and handles back. Each tab tap hides the
 * empty view, lets the activity restyle the tabs, shows that tab's list and hides the other. If
 * the chosen tab has no records yet, its paging state is reset and IntegralConsumeListTask queries
 * from offset 0 for the current user. The pay tab uses type "1" and its reply goes to
 * showPayRecords; the income tab uses type "0" and its reply goes to showIncomeRecords.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.IntegralConsumeListTask;

class TtbTabClickListener implements View.OnClickListener
{
    final PayRecordForTTBActivity activity;
    TtbTabClickListener(PayRecordForTTBActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        if (view == activity.payRecordTab)
        {
            if (activity.emptyView.getVisibility() == View.VISIBLE)
            {
                activity.emptyView.setVisibility(View.GONE);
            }
            activity.switchTab(view);
            if (activity.payRecords.size() < 1)
            {
                // These are the same three values TtbIncomePulldownListener.onRefresh sets before
                // its own query.
                activity.isRefresh = true;
                activity.payRecordCount = 0;
                activity.payPage = 1;
                IntegralConsumeListTask task = new IntegralConsumeListTask(0, activity, "1", EconApplication.getInstance().getCurrentUser().getId());
                task.setListener(new TtbTabLoadCallback(this));
                task.execute();
            }
            activity.payRecordListView.setVisibility(View.VISIBLE);
            activity.incomeRecordListView.setVisibility(View.GONE);
        }
        else if (view == activity.incomeRecordTab)
        {
            if (activity.emptyView.getVisibility() == View.VISIBLE)
            {
                activity.emptyView.setVisibility(View.GONE);
            }
            activity.switchTab(view);
            // A tab that already holds records keeps them and sends no query.
            if (activity.incomeRecords.size() < 1)
            {
                activity.isIncomeRefresh = true;
                activity.incomeRecordCount = 0;
                activity.incomePage = 1;
                IntegralConsumeListTask task = new IntegralConsumeListTask(0, activity, "0", EconApplication.getInstance().getCurrentUser().getId());
                task.setListener(new TtbTabReloadCallback(this));
                task.execute();
            }
            activity.payRecordListView.setVisibility(View.GONE);
            activity.incomeRecordListView.setVisibility(View.VISIBLE);
        }
        else if (view == activity.backButton)
        {
            activity.finish();
        }
    }
    
}
