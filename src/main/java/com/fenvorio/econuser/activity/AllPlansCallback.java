/*
 * Passes the all-plans list result back to the activity after the user picks that list in the
 * title popup.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class AllPlansCallback implements ResultCallback
{
    final HealthPlanListClickListener owner;
    
    AllPlansCallback(HealthPlanListClickListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onResult(final BaseBean result)
    {
        // A null result passes the cast unchanged, and showAllPlans ignores it.
        owner.owner.showAllPlans((PlanListBean) result);
    }
}
