/*
 * Routes clicks from MyCollectDoctorFragment's delete-confirmation dialog: OK deletes the selected
 * saved doctor, and Cancel closes the dialog if it is showing.
 */
package com.fenvorio.econuser.fragment;

import android.view.View;

class DoctorDialogClickListener implements View.OnClickListener {
	final MyCollectDoctorFragment fragment;

	DoctorDialogClickListener(MyCollectDoctorFragment fragmen) {
		this.fragment = fragmen;
	}

	@Override
	public void onClick(View v) {
		if (v == fragment.okButton) {
			fragment.deleteDoctor();
		} else if (v == fragment.cancelButton) {
			if (fragment.deleteDialog != null && fragment.deleteDialog.isShowing()) {
				fragment.deleteDialog.dismiss();
			}
		}
	}

}
