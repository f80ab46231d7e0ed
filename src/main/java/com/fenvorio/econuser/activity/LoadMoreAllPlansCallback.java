/*
 * Hands a load-more result for all plans to the activity through the pull listener's owner.
 * allPlansRefresh is false then, so the rows are appended.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class LoadMoreAllPlansCallback implements ResultCallback
{
    final AllPlansPulldownListener owner;
    
    LoadMoreAllPlansCallback(AllPlansPulldownListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onResult(final BaseBean result)
    {
        owner.owner.showAllPlans((PlanListBean) result);
    }
}
