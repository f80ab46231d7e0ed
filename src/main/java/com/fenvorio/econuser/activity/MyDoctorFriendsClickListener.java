/*
 * Closes MyDoctorFriends when its back button is clicked; clicks on any other view are ignored.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class MyDoctorFriendsClickListener implements View.OnClickListener {
    final MyDoctorFriends activity;
    
    MyDoctorFriendsClickListener(MyDoctorFriends myDoctorFriends) {
        this.activity = myDoctorFriends;
    }
    
    @Override
    public void onClick(View view) {
        if (view == activity.backButton) {
            activity.finish();
        }
    }
}
