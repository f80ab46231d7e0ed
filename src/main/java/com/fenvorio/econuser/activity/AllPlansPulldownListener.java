/*
 * Links pull gestures on the all-plans list to fetching. Pull-down reloads from the first page,
 * and pull-up appends the next rows.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.task.RecoveryPlanListTask;
import com.fenvorio.econuser.view.PulldownListView;

class AllPlansPulldownListener implements PulldownListView.PulldownListener
{
    final HealthPlanListActivity owner;
    
    AllPlansPulldownListener(HealthPlanListActivity owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onRefresh()
    {
        owner.loadAllPlans();
    }
    
    @Override
    public void onLoadMore()
    {
        // False makes showAllPlans append the result and keep the record count from the last
        // refresh.
        owner.allPlansRefresh = false;
        // The first argument is page times ten. For example, it is 10 when allPlansPage is 1, just
        // past the first ten rows.
        RecoveryPlanListTask task = new RecoveryPlanListTask(
                owner.allPlansPage * 10,
                owner,
                "0",
                EconApplication.getInstance().getCurrentUser().getId());
        task.setShowDialog(false);
        ResultCallback listener = new LoadMoreAllPlansCallback(this);
        task.setListener(listener);
        task.execute();
    }
}
