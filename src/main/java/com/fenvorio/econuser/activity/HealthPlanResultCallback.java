/*
 * Passes a fetched bean unchanged to HealthPlanActivity.showPlans. No cast is done here, so that
 * method receives the base type.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class HealthPlanResultCallback implements ResultCallback
{
    final HealthPlanActivity host;
    
    HealthPlanResultCallback(HealthPlanActivity host)
    {
        this.host = host;
    }
    
    @Override
    public void onResult(final BaseBean result)
    {
        host.showPlans(result);
    }
}
