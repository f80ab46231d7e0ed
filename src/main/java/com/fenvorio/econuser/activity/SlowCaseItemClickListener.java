/*
 * Opens RecoveredInstitutionDetailsActivity for the tapped row, passing the chosen DoctorBean and
 * the activity's patient as extras.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DoctorBean;

class SlowCaseItemClickListener implements AdapterView.OnItemClickListener {

	final SlowCaseActivity activity;

	SlowCaseItemClickListener(SlowCaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 3 maps to doctors index 2. Position 0 gives index -1, which makes get throw
		// IndexOutOfBoundsException.
		activity.selectedPosition = position - 1;// 下拉列表的位置偏移一位
		DoctorBean bean = activity.doctors.get(activity.selectedPosition);
		Intent intent = new Intent(activity,
				RecoveredInstitutionDetailsActivity.class);
		intent.putExtra("KEY_DOCTOR", bean);
		intent.putExtra("KEY_PATIENT", activity.patient);
		activity.startActivity(intent);
	}

}
