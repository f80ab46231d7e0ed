/*
 * Handles every click on the apply-doctor screen by comparing the clicked view with the activity's
 * buttons. Back closes the screen. Apply checks the message, then starts an ApplyDoctorTask whose
 * result goes to ApplyDoctorCallback. The dialog's OK button closes the screen with a result.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fenvorio.econuser.task.ApplyDoctorTask;

/**
 * 申请医生点击监听
 */
class ApplyDoctorClickListener implements View.OnClickListener {
    final ApplyMyDoctorActivity activity;

    ApplyDoctorClickListener(ApplyMyDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View source) {
        if(source == activity.backButton) {
            activity.finish();
        } else if(source == activity.applyButton) {
            String message = activity.applyMessageInput.getText().toString();
            // Null and empty text both count as empty, and the early return keeps any request from
            // being sent.
            if(TextUtils.isEmpty(message)) {
                activity.showToast(activity, "请您填写申请说明！", 0);
                return;
            } else {
                // If the doctor or the patient is missing, the tap is silently ignored, because
                // the task needs both ids.
                if(activity.doctor != null && activity.patient !=null) {
                    ApplyDoctorTask task = new ApplyDoctorTask(activity,
                            activity.doctor.getId(), activity.patient.getId(), message);
                    task.setListener(new ApplyDoctorCallback(this));
                    task.execute();
                }
            }
        } else if(source == activity.dialogOkButton) {
            Intent intent = new Intent();
            // The starting activity receives RESULT_OK with KEY_BOOLEAN set to true.
            intent.putExtra("KEY_BOOLEAN", true);
            activity.setResult(activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
