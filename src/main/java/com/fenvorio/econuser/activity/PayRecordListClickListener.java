/*
 * Switches the pay record screen between its pay and income tabs and handles back. Each tab tap
 * hides the empty view, lets the activity restyle the tabs, shows that tab's list and hides the
 * other. A tab whose record list is still empty fetches its first records for the current user
 * with FinancialRecordTask, from offset "0" with count "10". The pay tab uses type "0" and sends
 * its reply to showPayRecords; the income tab uses type "1" and sends its reply to
 * showIncomeRecords.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.FinancialRecordTask;

class PayRecordListClickListener implements View.OnClickListener
{
    final PayRecordListActivity activity;
    PayRecordListClickListener(PayRecordListActivity activity)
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
            // The size check keeps a tab that already holds records from refetching, so switching
            // back shows the list it already has.
            if (activity.payRecords.size() < 1)
            {
                FinancialRecordTask task = new FinancialRecordTask(activity, EconApplication.getInstance().getCurrentUser().getId(), "0", "0", "10", activity.payRecordListView);
                task.setListener(new PayRecordListFirstCallback(this));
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
            
            if (activity.incomeRecords.size() < 1)
            {
                FinancialRecordTask task = new FinancialRecordTask(activity, EconApplication.getInstance().getCurrentUser().getId(),
                        "1", "0", "10", activity.payRecordListView);
                task.setListener(new PayRecordListTabCallback(this));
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
