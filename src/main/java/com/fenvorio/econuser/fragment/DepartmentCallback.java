package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Shows a DepartmentBean result on the fragment, then ends its refreshing state. Other result
 * types fail the cast.
 */
class DepartmentCallback implements ResultCallback
{
    final MyDoctorFragment owner;

    DepartmentCallback( final MyDoctorFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public void onResult( final BaseBean result )
    {
        owner.showDoctors( (DepartmentBean) result );
        owner.stopRefreshing();
    }
    
}
