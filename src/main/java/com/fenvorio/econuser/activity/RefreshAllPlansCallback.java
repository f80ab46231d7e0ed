/*
 * Delivers the result of loadAllPlans, from pull-down or onResume, to showAllPlans.
 * allPlansRefresh is true then, so the list is replaced.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class RefreshAllPlansCallback implements ResultCallback
{
    final HealthPlanListActivity host;
    
    RefreshAllPlansCallback(HealthPlanListActivity host)
    {
        this.host = host;
    }
    
    @Override
    public void onResult(final BaseBean result)
    {
        host.showAllPlans((PlanListBean) result);
    }
}
