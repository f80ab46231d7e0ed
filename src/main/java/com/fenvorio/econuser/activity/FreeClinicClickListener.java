/*
 * Handles the free clinic title bar. The left button closes the screen. The right button switches
 * the filter to department mode (selectedIndex 1), loads departments and hospitals for
 * defaultDeptName, and shows the filter popup anchored to itself.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FreeClinicClickListener implements OnClickListener {

	final FreeClinicListActivity activity;

	FreeClinicClickListener(FreeClinicListActivity freeClinicListActivity) {
		this.activity=freeClinicListActivity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.leftButton) {
			activity.finish();
		} else if (v == activity.rightButton) {
			activity.selectedIndex = 1;
			activity.loadDepartments("entity_table", "entity_type_name", "_id");
			
			activity.loadHospitals("entity_table", "entity_type_name", activity.defaultDeptName);
			activity.showFilterPopup(v);
		}
	}

}
