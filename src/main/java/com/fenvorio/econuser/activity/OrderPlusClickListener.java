/*
 * Handles clicks on the order detail screen. Besides back navigation and opening the service log,
 * it starts doctor evaluation with a DoctorBean built from the loaded order. The refuse and accept
 * icons each set a flag and relabel the shared callPhoneDialog. OrderPlusDialogClickListener reads
 * those flags when OK is pressed. orderPlus is filled by OrderPlusDataCallback once the detail
 * request returns.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DoctorBean;

class OrderPlusClickListener implements View.OnClickListener {

    final OrderPlusDetailsActivity activity;

    OrderPlusClickListener(OrderPlusDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With KEY_BACK_MAIN true in the opening intent, MainActivity is started before this
        // screen finishes, and otherwise the screen only finishes.
        if (v == activity.titleBarLeft) {
            if (activity.getIntent().getBooleanExtra("KEY_BACK_MAIN", false)) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
        } else if (v == activity.titleBarRight) {
            // orderPlus stays null until the detail request returns, so a click before then opens
            // nothing.
            if (null != activity.orderPlus) {
                Intent intent = new Intent(activity, ServiceLogActivity.class);
                intent.putExtra("KEY_ORDER_ID", activity.orderPlus.getId());
                activity.startActivity(intent);
            }
        } else if (v == activity.gotoEvaluateLayout) {
            activity.firstLoad = true;
            // The evaluation screen receives a DoctorBean assembled from the order's doctor,
            // hospital and department fields, along with consult way "3" and the order id.
            DoctorBean doctor = new DoctorBean();
            doctor.setId(activity.orderPlus.getDoctorId());
            doctor.setDoctorImageUrl(activity.orderPlus.getDoctorImg());
            doctor.setDoctorName(activity.orderPlus.getDoctorName());
            doctor.setHospitalName(activity.orderPlus.getHospitalName());
            doctor.setDepartmentName(activity.orderPlus.getDeptName());
            Intent intent = new Intent(activity, DoctorEvaluationActivity.class);
            intent.putExtra("KEY_DOCTOR", doctor);
            intent.putExtra("KEY_CONSULT_WAY", "3");
            intent.putExtra("KEY_ORDER_ID", activity.orderPlus.getId());
            activity.startActivity(intent);
        } else if (v == activity.refuseImage) {
            // The refuse icon sets refusedFlag, and the OK button then sends status "2".
            activity.refusedFlag = true;
            // The prompt text is kept in plusNote as well as shown in the dialog, and the buttons
            // are relabeled because the same dialog also serves as the call prompt.
            activity.plusNote = activity.getResources().getString(R.string.sureRefauseStr);
            activity.dialogContentText.setText(activity.plusNote);
            activity.dialogOkButton.setText(R.string.OkStr);
            activity.dialogCancelButton.setText(R.string.cancelStr);
            activity.callPhoneDialog.show();
        } else if (v == activity.acceptImage) {
            // The accept icon sets acceptedFlag, and the OK button then sends status "3". Both
            // icons reuse callPhoneDialog with new texts.
            activity.acceptedFlag = true;
            activity.dialogOkButton.setText(R.string.OkStr);
            activity.dialogCancelButton.setText(R.string.cancelStr);
            activity.plusNote = activity.getResources().getString(R.string.sureAcceptStr);
            activity.dialogContentText.setText(activity.plusNote);
            activity.callPhoneDialog.show();
        }
    }
}
