/*
 * Delivers the result of loadAddedPlans, from pull-down or onResume, to showAddedPlans.
 * addedPlansRefresh is true then, so the list is replaced.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class RefreshAddedPlansCallback implements ResultCallback
{
    final HealthPlanListActivity host;
    
    RefreshAddedPlansCallback(HealthPlanListActivity host)
    {
        this.host = host;
    }
    
    @Override
    public void onResult(final BaseBean result)
    {
        host.showAddedPlans((PlanListBean) result);
    }
}
