/*
 * Hands a load-more result for the added plans to the activity through the pull listener's owner.
 * addedPlansRefresh is false then, so the rows are appended.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class LoadMoreAddedPlansCallback implements ResultCallback
{
    final AddedPlansPulldownListener owner;
    
    LoadMoreAddedPlansCallback(AddedPlansPulldownListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onResult(final BaseBean result)
    {
        owner.owner.showAddedPlans((PlanListBean) result);
    }
}
