/*
 * Receives the doctor search result started for filter type 1. It casts the result to a
 * DepartmentBean, sets isRefresh, has the activity fill the doctor list, and then stops the
 * refresh indicator.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class DepartmentsDoctorsAreaFilterCallback implements ResultCallback {
    final DepartmentsDoctorsFilterItemClickListener parent;

    DepartmentsDoctorsAreaFilterCallback(DepartmentsDoctorsFilterItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(BaseBean bean) {
        DepartmentBean departmentBean = (DepartmentBean) bean;
        // The flag is set before fillDoctors runs, so it is already in place when the list is
        // filled; the search behind this result started at page index 0.
        this.parent.activity.isRefresh = true;
        this.parent.activity.fillDoctors(departmentBean);
        this.parent.activity.stopRefreshing();
    }
}
