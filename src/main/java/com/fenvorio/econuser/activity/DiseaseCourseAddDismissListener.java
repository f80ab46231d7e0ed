/*
 * When the dialog it is attached to is dismissed for any reason, this returns RESULT_OK (-1) with
 * KEY_BOOLEAN true to the caller and finishes the add screen.
 */
package com.fenvorio.econuser.activity;

import android.content.DialogInterface;
import android.content.Intent;

class DiseaseCourseAddDismissListener implements DialogInterface.OnDismissListener {
    final DiseaseCourseAddActivity activity;

    DiseaseCourseAddDismissListener(DiseaseCourseAddActivity activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialog) {
        Intent intent = new Intent();
        intent.putExtra("KEY_BOOLEAN", true);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
