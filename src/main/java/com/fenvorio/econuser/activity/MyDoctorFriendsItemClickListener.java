/*
 * Opens DoctorDetailsActivity for the tapped doctor, passing the DoctorBean under "KEY_DOCTOR".
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DoctorBean;

class MyDoctorFriendsItemClickListener implements AdapterView.OnItemClickListener {
    final MyDoctorFriends activity;
    
    MyDoctorFriendsItemClickListener(MyDoctorFriends myDoctorFriends){
        this.activity = myDoctorFriends;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is skipped and the rest shift down by one, so position 3 reads doctors.get(2);
        // putExtra accepts the bean only because DoctorBean is Serializable or Parcelable.
        if (position >= 1) {
            DoctorBean doctor = (DoctorBean) activity.doctors.get(position - 1);
            Intent intent = new Intent(activity, DoctorDetailsActivity.class);
            intent.putExtra("KEY_DOCTOR", doctor);
            activity.startActivity(intent);
        }
    }
}
