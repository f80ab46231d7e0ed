/*
 * Handles the MyDoctorFragment removal dialog. OK closes the dialog and, if a doctor is selected,
 * starts a RemoveDoctorPatientTask with that doctor's doctor-patient id. Cancel only closes the
 * dialog.
 */
package com.fenvorio.econuser.fragment;

import android.view.View;

import com.fenvorio.econuser.task.RemoveDoctorPatientTask;

class RemoveDoctorDialogClickListener implements View.OnClickListener {
	final MyDoctorFragment fragment;

	RemoveDoctorDialogClickListener(MyDoctorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (v == fragment.okButton) {
			// The dialog is closed before the request starts, so the task's own progress dialog is
			// the only one on screen.
			fragment.deleteDialog.dismiss();
			// Without a selection nothing is sent, so a confirm with no prior long press does
			// nothing beyond closing.
			if (fragment.selectedDoctor != null) {
				RemoveDoctorPatientTask task = new RemoveDoctorPatientTask(fragment.getActivity(),
						fragment.selectedDoctor.getDoctorPatientId());
				task.setShowDialog(true);
				task.setListener(new RemoveDoctorCallback(this));
				task.execute();
			}
		} else if (v == fragment.cancelButton) {
			fragment.deleteDialog.dismiss();
		}
	}
}
