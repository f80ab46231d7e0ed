/*
 * Adds a loaded department's doctors to MyDoctorFriends without touching the refreshing flag or
 * calling onRefreshDone, unlike the refresh and load-more callbacks.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyDoctorFriendsDepartmentCallback implements ResultCallback {
    final MyDoctorFriends activity;
    
    MyDoctorFriendsDepartmentCallback(MyDoctorFriends myDoctorFriends){
        this.activity = myDoctorFriends;
    }

    @Override
    public void onResult(BaseBean bean) {
        activity.addDepartmentDoctors((DepartmentBean) bean);
    }
}
