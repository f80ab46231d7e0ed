/*
 * Returns the tapped doctor to the screen that opened the picker. The bean goes into a KEY_DOCTOR
 * extra with RESULT_OK, and then the picker finishes.
 */
package com.fenvorio.econuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DoctorBean;

class SelectDoctorItemClickListener implements AdapterView.OnItemClickListener {
	final SelectDoctorActivity activity;
	SelectDoctorItemClickListener(SelectDoctorActivity a) {
		activity = a;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adv, View v, int position, long id) {
		// Row 0 carries no doctor, and row n returns doctors.get(n - 1).
		if (position >= 1) {
			DoctorBean doctor = (DoctorBean) activity.doctors.get(position - 1);
		
			Intent intent = new Intent();
			intent.putExtra("KEY_DOCTOR", doctor);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
