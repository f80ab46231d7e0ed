/*
 * Links pull gestures on the added-plans list to fetching. Pull-down reloads from the first page,
 * and pull-up appends the next rows.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.callback.ResultCallback;
import com.fenvorio.econuser.task.RecoveryPlanListTask;
import com.fenvorio.econuser.view.PulldownListView;

class AddedPlansPulldownListener implements PulldownListView.PulldownListener
{
    final HealthPlanListActivity owner;
    
    AddedPlansPulldownListener(HealthPlanListActivity owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onRefresh()
    {
        owner.loadAddedPlans();
    }
    
    @Override
    public void onLoadMore()
    {
        // False makes showAddedPlans append the result and keep the record count from the last
        // refresh.
        owner.addedPlansRefresh = false;
        // The first argument is page times ten, the page size. For example, it is 10 when
        // addedPlansPage is 1.
        RecoveryPlanListTask task = new RecoveryPlanListTask(
                owner.addedPlansPage * 10,
                owner,
                "1",
                EconApplication.getInstance().getCurrentUser().getId());
        task.setShowDialog(false);
        ResultCallback listener = new LoadMoreAddedPlansCallback(this);
        task.setListener(listener);
        task.execute();
    }
}
