/*
 * Handles a load-more page for MyDoctorFriends by clearing refreshing before adding the
 * DepartmentBean, the opposite of the refresh callback, then calling onRefreshDone on
 * doctorListView.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyDoctorFriendsLoadMoreCallback implements ResultCallback {
    final MyDoctorFriendsPulldownListener parent;
    
    MyDoctorFriendsLoadMoreCallback(MyDoctorFriendsPulldownListener pulldownListener){
        this.parent = pulldownListener;
    }
    
    @Override
    public void onResult(BaseBean bean) {
        // Cleared before addDepartmentDoctors runs so that call sees the load-more mode.
        parent.activity.refreshing = false;
        parent.activity.addDepartmentDoctors((DepartmentBean) bean);
        parent.activity.onRefreshDone(parent.activity.doctorListView);
    }
}
