/*
 * Receives a department's doctors for MyDoctorFriends, sets the refreshing flag, then hands the
 * DepartmentBean over to be added.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyDoctorFriendsCallback implements ResultCallback {
    final MyDoctorFriends activity;
    
    MyDoctorFriendsCallback(MyDoctorFriends myDoctorFriends){
        this.activity = myDoctorFriends;
    }
    
    @Override
    public void onResult(BaseBean bean) {
        // Set before adding, so the flag is already true while addDepartmentDoctors runs.
        activity.refreshing = true;
        activity.addDepartmentDoctors((DepartmentBean) bean);
    }
}
