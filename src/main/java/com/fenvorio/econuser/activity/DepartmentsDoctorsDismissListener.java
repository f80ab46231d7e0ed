/*
 * When a popup window it is attached to closes, the expand_down arrow goes back on the right side
 * of the hospital, service and disease filter labels.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.fenvorio.econuser.R;

class DepartmentsDoctorsDismissListener implements PopupWindow.OnDismissListener {
    final DepartmentsDoctorsActivity activity;

    DepartmentsDoctorsDismissListener(DepartmentsDoctorsActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        Drawable drawable = this.activity.getResources().getDrawable(R.drawable.expand_down);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // its minimum size first; the same instance is then shared by all three labels.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.activity.allHospitalsView.setCompoundDrawables(null, null, drawable, null);
        this.activity.allServiceView.setCompoundDrawables(null, null, drawable, null);
        this.activity.allDiseaseView.setCompoundDrawables(null, null, drawable, null);
    }
}
