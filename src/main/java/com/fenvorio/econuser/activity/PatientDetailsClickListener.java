/*
 * Handles clicks on the patient detail screen, where the right button toggles between edit and
 * save. In view mode it enters edit mode and shows the done icon, and in edit mode it saves. The
 * birthday and disease pickers open only while editing.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.R;

class PatientDetailsClickListener implements View.OnClickListener {

    final PatientDetailsActivity activity;

    PatientDetailsClickListener(PatientDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.leftButton) {
            activity.finish();
        } else if (v == activity.rightButton) {
            if (activity.editing) {
                activity.savePatient();
            } else {
                activity.editing = true;
                activity.rightButton.setImageResource(R.drawable.btn_done_selector);
                activity.enterEditMode();
            }
        } else if (v == activity.birthdayLayout) {
            // datePickerDialog is checked for null, so the birthday row does nothing until that
            // dialog exists.
            if (activity.editing && activity.datePickerDialog != null) {
                activity.datePickerDialog.show();
            }
        } else if (v == activity.diseaseLayout) {
            if (activity.editing) {
                Intent intent = new Intent(activity, DiseaseListActivity.class);
                intent.putExtra("KEY_ID", activity.diseaseIds);
                // The activity's result handling uses request code 1001 to pick up the disease
                // choice, and diseaseIds is sent under KEY_ID.
                activity.startActivityForResult(intent, 1001);
            }
        } else if (v == activity.doneButton) {
            if (activity.datePickerDialog.isShowing()) {
                activity.datePickerDialog.dismiss();
            }
        }
    }
}
