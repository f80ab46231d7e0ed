/*
 * Handles clicks on the image-text consult purchase screen. The pay button works in two passes.
 * With no order id, it saves an order through SaveConsultOrderTask, whose ConsultOrderCallback
 * stores the id and goes on to payment. Once an id exists, it checks the coin balance before
 * paying. The right title button opens the consult help page in BrowserActivity.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenvorio.econuser.task.SaveConsultOrderTask;

/**
 * 咨询点击监听
 */
class ConsultClickListener implements View.OnClickListener {
    final BuyImageTextConsultActivity activity;

    ConsultClickListener(BuyImageTextConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View source) {
        if(source == activity.titleBarLeft) {
            activity.finish();
        } else if(source == activity.zfbPayButton) {
            // Null and empty ids both mean no order exists yet.
            if(TextUtils.isEmpty(activity.orderId)) {
                // Without a doctor or a patient no order is created, and the tap does nothing.
                if(activity.doctor != null && activity.patient != null) {
                    SaveConsultOrderTask task = new SaveConsultOrderTask(activity,
                            activity.doctor.getHospitalId(), activity.doctor.getDepartmentId(),
                            activity.doctor.getHospitalName(), activity.doctor.getDepartmentName(),
                            activity.patient.getPatientName(), activity.patient.getId(),
                            activity.doctor.getId(), activity.doctor.getDoctorName(),
                            activity.doctor.getImgTextConsultPrice(), "2", "1",
                            false, "v5", activity.usedIntegralText, String.valueOf(activity.totalMoney));
                    task.setListener(new ConsultOrderCallback(this));
                    task.execute();
                }
            } else {
                // Once an order exists, a tap is refused with a long toast when ttbAmount exceeds
                // integralSum, for example 30 against 20; equal amounts go on to payment.
                if(activity.ttbAmount > activity.integralSum) {
                    activity.showToast(activity, "可用嗵嗵币不足，无法支付!", Toast.LENGTH_LONG);
                } else {
                    activity.goToPay();
                }
            }
        } else if(source == activity.titleBarRight) {
            Intent intent = new Intent(activity, BrowserActivity.class);
            intent.putExtra("KEY_FROM_SOURCE", "IMAGETEXTCONSULT_HELP");
            // This is a relative path, passed together with KEY_FROM_SOURCE naming this screen.
            intent.putExtra("KEY_URL", "/help/help_consult.html");
            activity.startActivity(intent);
        }
    }
}
