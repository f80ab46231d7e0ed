/*
 * Routes taps on the doctor details screen to their actions: back, the full introduction, share,
 * binding the doctor to the patient, and opening a chat.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.task.BindDoctorPatientTask;
import com.fenvorio.econuser.util.ShareHelper;

class DoctorDetailsClickListener implements View.OnClickListener {

	final DoctorDetailsActivity activity;
	DoctorDetailsClickListener(DoctorDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view == activity.titleBarLeft) {
			activity.finish();
		} else if (view == activity.detailsLayout) {
			// The introduction screen receives the whole doctor object under KEY_DOCTOR. Taps made
			// before the doctor has loaded do nothing.
			if (activity.doctor != null) {
				Intent intent = new Intent(activity, DoctorDetailsIntroductionActivity.class);
				intent.putExtra("KEY_DOCTOR", activity.doctor);
				activity.startActivity(intent);
			}
		} else if (view == activity.titleBarRight) {
			ShareHelper.share(activity, activity.doctorDesc, activity.doctorName, activity.doctorImageUrl, activity.shareUrl);
		} else if (view == activity.bindButton) {
			// Binding needs both a doctor and a patient. The reply goes through
			// DoctorDetailsRefreshCallback to the activity's handleBindResult.
			if (activity.doctor != null && activity.patient != null) {
				BindDoctorPatientTask task = new BindDoctorPatientTask(activity, activity.doctor.getId(), activity.patient.getId());
				task.setListener(new DoctorDetailsRefreshCallback(this));
				task.execute();
			}
		} else if (activity.conversationButton == view) {
			// The chat opens with the patient id, the doctor id, and the doctor's chat id passed
			// as the consult id.
			Intent intent = new Intent(activity, EconConversationActivity.class);
			intent.putExtra("KEY_PATIENT_ID", activity.patient.getId());
			intent.putExtra("KEY_DOCTOR_ID", activity.doctor.getId());
			intent.putExtra("KEY_CONSULT_ID", activity.doctor.getChatId());
			activity.startActivity(intent);
		}
	}

}
