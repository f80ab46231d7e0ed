/*
 * Touch listener that returns false for every event, so the touch is not consumed and the view
 * still handles it normally.
 */
package com.fenvorio.econuser.activity;

import android.view.MotionEvent;
import android.view.View;

class DepartmentsDoctorsTouchListener implements View.OnTouchListener {
    final DepartmentsDoctorsActivity activity;

    DepartmentsDoctorsTouchListener(DepartmentsDoctorsActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
