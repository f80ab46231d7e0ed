/*
 * Handles the server reply to a consult submission. On success it records the new id on the
 * listener's activity and opens the conversation screen with the order details, and otherwise it
 * shows the reply's message text as a toast.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ConsultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class FreeConsultSubmitCallback implements ResultCallback {
  /**
   * Used only to reach the listener's activity, which receives the id, starts the next screen and
   * shows any toast.
   */
  final FreeConsultClickListener listener;

  FreeConsultSubmitCallback(FreeConsultClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResult(BaseBean result) {
    // A null reply does nothing; on success the chat opens with the order id and the consult,
    // patient, doctor and hospital details from the reply.
    ConsultBean bean = (ConsultBean) result;
    if (bean != null) {
      // success is compared as the text "true", so any other value, including null, is treated as
      // a failure.
      if ("true".equals(bean.getSuccess())) {
        // Stored on the activity before it is used as KEY_ORDER_ID below.
        listener.activity.consultId = bean.getId();
        Intent iHome = new Intent(listener.activity, EconConversationActivity.class);
        iHome.putExtra("KEY_ORDER_STATUS", "1");
        iHome.putExtra("KEY_ORDER_ID", listener.activity.consultId);
        iHome.putExtra("KEY_CONSULT_ID", bean.getMasterConsultId());
        iHome.putExtra("KEY_PATIENT_ID", bean.getPatientId());
        iHome.putExtra("KEY_DOCTOR_ID", bean.getDoctorId());
        iHome.putExtra("KEY_DOCTOR_NAME", bean.getDoctorName());
        // The key text must match exactly what the conversation screen reads.
        iHome.putExtra("KEY_HOSPTAIL_NAME", bean.getHospitalName());
        iHome.putExtra("KEY_DEPARTMENT_NAME", bean.getDeptName());
        iHome.putExtra("KEY_PATIENT_NAME", bean.getPatientName());
        iHome.putExtra("KEY_SHOW_DOCTOR_HINT", true);
        // Finishing keeps back navigation from returning to this form.
        listener.activity.startActivity(iHome);
        listener.activity.finish();
      } else {
        // On failure the form stays open for another try.
        listener.activity.showToast(listener.activity, bean.getContent(), 1);
      }
    }
  }
}
