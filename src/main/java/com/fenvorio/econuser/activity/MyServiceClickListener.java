/*
 * Handles MyServiceActivity's back and add buttons.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

class MyServiceClickListener implements View.OnClickListener {
    final MyServiceActivity activity;
    
    MyServiceClickListener(MyServiceActivity myServiceActivity){
        this.activity = myServiceActivity;
    }
    
    @Override
    public void onClick(View view) {
        if (view == activity.backButton) {
            activity.finish();
        } else if (view == activity.addButton) {
            // The add button opens SelectDoctorActivity for a result, which comes back to
            // MyServiceActivity's onActivityResult with REQUEST_CHOOSE_DOCTOR; clicks on other
            // views do nothing.
            Intent i = new Intent(activity, SelectDoctorActivity.class);
            // The request code identifies the doctor selection when its result comes back.
            activity.startActivityForResult(i, MyServiceActivity.REQUEST_CHOOSE_DOCTOR);
        }
    }
}
