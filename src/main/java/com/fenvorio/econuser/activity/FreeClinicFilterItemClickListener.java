/*
 * Handles taps in the filter popup's list. It highlights the tapped row first and then acts
 * according to the activity's selectedIndex.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fenvorio.econuser.bean.NewsTypeBean;

class FreeClinicFilterItemClickListener implements OnItemClickListener {

	final FreeClinicListActivity activity;

	FreeClinicFilterItemClickListener(FreeClinicListActivity freeClinicListActivity) {
		this.activity=freeClinicListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.departmentAdapter.setSelectedPosition(position);
		activity.departmentAdapter.notifyDataSetChanged();
		
		NewsTypeBean bean=(NewsTypeBean) activity.departmentItems.get(position);
		// In mode 1 the row's name becomes both departmentFilterId and hospitalName, and hospitals
		// are reloaded for it. Mode 2 reloads hospitals with no filter, and any other mode only
		// moves the highlight.
		if (activity.selectedIndex==1) {
			activity.departmentFilterId=bean.getName();
			activity.hospitalName=activity.departmentFilterId;
			activity.loadHospitals("entity_table", "entity_type_name", activity.hospitalName);
		} else if(activity.selectedIndex==2){
			activity.loadHospitals(null, null, null);
		}
	}
}
