/*
 * When a patient row is tapped, returns that patient to the starting screen under KEY_PATIENT with
 * RESULT_OK and closes the manage screen.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.PatientBean;

class PatientManageItemClickListener implements AdapterView.OnItemClickListener {

    final PatientManageActivity activity;

    PatientManageItemClickListener(PatientManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.patients directly, so that list must hold the adapter's rows
        // in the same order.
        PatientBean patient = activity.patients.get(position);
        Intent intent = new Intent();
        intent.putExtra("KEY_PATIENT", patient);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
