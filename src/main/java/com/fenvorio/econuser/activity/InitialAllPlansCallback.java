/*
 * Delivers the first all-plans page requested in onCreate to showAllPlans. allPlansRefresh is
 * still true then, so the result replaces the list.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class InitialAllPlansCallback implements ResultCallback
{
    final HealthPlanListActivity host;
    
    InitialAllPlansCallback(HealthPlanListActivity host)
    {
        this.host = host;
    }
    
    @Override
    public void onResult(final BaseBean result)
    {
        host.showAllPlans((PlanListBean) result);
    }
}
