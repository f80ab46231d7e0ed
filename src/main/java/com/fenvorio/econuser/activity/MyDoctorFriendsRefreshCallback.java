/*
 * Applies a refreshed doctor page to MyDoctorFriends: sets refreshing to true before adding the
 * DepartmentBean, then calls onRefreshDone on doctorListView. The flag value is the opposite of
 * the load-more callback's.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.DepartmentBean;
import com.fenvorio.econuser.callback.ResultCallback;

class MyDoctorFriendsRefreshCallback implements ResultCallback {
    final MyDoctorFriendsPulldownListener parent;
    
    MyDoctorFriendsRefreshCallback(MyDoctorFriendsPulldownListener myDoctorFriendsPulldownListener){
        this.parent = myDoctorFriendsPulldownListener;
    }

    @Override
    public void onResult(BaseBean bean) {
        parent.activity.refreshing = true;
        parent.activity.addDepartmentDoctors((DepartmentBean) bean);
        parent.activity.onRefreshDone(parent.activity.doctorListView);
    }
}
