/*
 * On a long press in MyDoctorFragment's list, records the pressed doctor as the removal target and
 * shows the confirmation dialog.
 */
package com.fenvorio.econuser.fragment;

import android.view.View;
import android.widget.AdapterView;

class DoctorItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyDoctorFragment fragment;

	DoctorItemLongClickListener(MyDoctorFragment fragmen) {
		this.fragment = fragmen;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (position >= 1) {
			fragment.selectedDoctor = fragment.doctors.get(position - 1);
			fragment.deleteDialog.show();
		}
		// The long press is reported as handled even at position 0, where nothing is selected.
		return true;
	}
}
