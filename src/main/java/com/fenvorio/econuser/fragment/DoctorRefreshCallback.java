package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Delivers a refresh result to the fragment. The result must be a DepartmentBean or the cast
 * throws.
 */
class DoctorRefreshCallback implements ResultCallback
{
    final DoctorPulldownListener owner;

    DoctorRefreshCallback( final DoctorPulldownListener owner )
    {
        this.owner = owner;
    }

    @Override
    public void onResult( final BaseBean result )
    {
        owner.owner.showDoctors( (DepartmentBean) result );
        // Runs after showDoctors, so the loading state ends only once the rows are in.
        owner.owner.stopRefreshing();
    }
}
