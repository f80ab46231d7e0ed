/*
 * Receives the reply to a free consultation order submission. On success it moves the user into
 * the conversation screen for the new order and finishes the form activity. On failure it shows
 * the server's message, and a null reply is ignored.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.widget.Toast;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.ConsultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class ConsultSubmitCallback implements ResultCallback {

	final ConsultSubmitClickListener owner;

	ConsultSubmitCallback(ConsultSubmitClickListener consultSubmitClickListener) {
		this.owner=consultSubmitClickListener;
	}

	@Override
	public void onResult(BaseBean obj) {
		ConsultBean consultBean=(ConsultBean)obj;
		if (consultBean!=null) {
			if ("true".equals(consultBean.getSuccess())) {
				// The returned id is kept on the activity as patientIdFilter and sent on as
				// KEY_ORDER_ID, together with order status "1001".
				owner.activity.patientIdFilter=consultBean.getId();
				Intent conversationIntent=new Intent(owner.activity,EconConversationActivity.class);
				conversationIntent.putExtra("KEY_ORDER_STATUS", "1001");
				conversationIntent.putExtra("KEY_ORDER_ID", owner.activity.patientIdFilter);
				conversationIntent.putExtra("KEY_CONSULT_ID",
						consultBean.getMasterConsultId());
				conversationIntent.putExtra("KEY_PATIENT_ID", consultBean.getPatientId());
				conversationIntent.putExtra("KEY_DOCTOR_ID", consultBean.getDoctorId());
				conversationIntent.putExtra("KEY_DOCTOR_NAME", consultBean.getDoctorName());
				conversationIntent.putExtra("KEY_DOCTOR_IMG", owner.activity.doctorImageUrl);
				conversationIntent.putExtra("KEY_HOSPTAIL_NAME", consultBean.getHospitalName());
				conversationIntent.putExtra("KEY_DEPARTMENT_NAME", consultBean.getDeptName());
				conversationIntent.putExtra("KEY_PATIENT_NAME", consultBean.getPatientName());
				conversationIntent.putExtra("KEY_SHOW_DOCTOR_HINT", true);
				owner.activity.startActivity(conversationIntent);
				// Finishing the form removes it from the back stack, so going back from the
				// conversation does not return to it.
				owner.activity.finish();
			} else {
				// On failure getContent() is shown as a long toast and the form stays open for
				// another attempt.
				owner.activity.showToast(owner.activity, consultBean.getContent(), Toast.LENGTH_LONG);
			}
		}
	}

}
