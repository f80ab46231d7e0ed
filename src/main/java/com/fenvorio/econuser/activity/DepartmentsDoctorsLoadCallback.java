/*
 * Result callback held by the doctor list's pull-down listener. It casts the result to a
 * DepartmentBean, lets the activity fill the doctor list, then stops the refresh indicator,
 * leaving isRefresh unchanged.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DepartmentsDoctorsLoadCallback implements ResultCallback {
    final DepartmentsDoctorsPulldownListener owner;

    DepartmentsDoctorsLoadCallback(DepartmentsDoctorsPulldownListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(BaseBean bean) {
        DepartmentBean departmentBean = (DepartmentBean) bean;
        owner.activity.fillDoctors(departmentBean);
        owner.activity.stopRefreshing();
    }
}
