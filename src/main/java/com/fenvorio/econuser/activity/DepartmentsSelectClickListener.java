/*
 * Click handler for the selection screen. The back button finishes the activity, and the city
 * selector opens the city dialog.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class DepartmentsSelectClickListener implements View.OnClickListener {
    final DepartmentsSelectActivity activity;

    DepartmentsSelectClickListener(DepartmentsSelectActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (v == this.activity.backButton) {
            this.activity.finish();
        } else if (v == this.activity.citySelectLayout && this.activity.cityDialog != null) {
            this.activity.cityDialog.show();
        }
    }
}
