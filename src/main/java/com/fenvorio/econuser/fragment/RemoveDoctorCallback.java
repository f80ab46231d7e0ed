/*
 * Receives the result of a doctor-removal request and, on success, drops the selected doctor from
 * MyDoctorFragment's list and refreshes the adapter.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class RemoveDoctorCallback implements ResultCallback {
	final RemoveDoctorDialogClickListener owner;

	RemoveDoctorCallback(RemoveDoctorDialogClickListener listener) {
		this.owner = listener;
	}

	@Override
	public void onResult(BaseBean b) {
		// Success requires a non-null bean whose success field is exactly "true". Any other
		// outcome leaves the list and selectedDoctor unchanged.
		if (b != null && "true".equals(b.getSuccess())) {
			// List.remove(Object) matches by equals. selectedDoctor was taken from this list by
			// the long-click listener.
			owner.fragment.doctors.remove(owner.fragment.selectedDoctor);
			owner.fragment.selectedDoctor = null;
			owner.fragment.adapter.notifyDataSetChanged();
		}
	}
}
