package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Delivers a next-page result with the same steps as the refresh callback. A result that is not a
 * DepartmentBean fails the cast.
 */
class DoctorLoadMoreCallback implements ResultCallback
{
    final DoctorPulldownListener owner;

    DoctorLoadMoreCallback( final DoctorPulldownListener owner )
    {
        this.owner = owner;
    }

    @Override
    public void onResult( final BaseBean result )
    {
        owner.owner.showDoctors( (DepartmentBean) result );
        owner.owner.stopRefreshing();
    }
}
