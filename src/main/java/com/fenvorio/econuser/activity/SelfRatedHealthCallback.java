/*
 * Casts the fetched bean to SelfRatedHealthListBean and hands it to
 * HealthPlanTypeListActivity.addTypes. Any other bean type would throw ClassCastException here.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SelfRatedHealthCallback implements ResultCallback
{
    final HealthPlanTypeListActivity host;
    
    SelfRatedHealthCallback(HealthPlanTypeListActivity host)
    {
        this.host = host;
    }
    
    @Override
    public void onResult(final BaseBean result)
    {
        host.addTypes((SelfRatedHealthListBean) result);
    }
}
