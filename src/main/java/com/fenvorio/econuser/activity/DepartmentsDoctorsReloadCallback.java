/*
 * Second result callback of the pull-down listener. It fills the doctor list from the
 * DepartmentBean result and stops refreshing, and, unlike the filter callbacks, it does not touch
 * isRefresh.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DepartmentsDoctorsReloadCallback implements ResultCallback {
    final DepartmentsDoctorsPulldownListener owner;

    DepartmentsDoctorsReloadCallback(DepartmentsDoctorsPulldownListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(BaseBean bean) {
        DepartmentBean departmentBean = (DepartmentBean) bean;
        owner.activity.fillDoctors(departmentBean);
        owner.activity.stopRefreshing();
    }
}
