/*
 * Switches the disease picker to the tapped department. It marks the department selected, refills
 * diseaseList in place with that department's diseases, and refreshes both adapters.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

class DiseaseListDepartmentClickListener implements AdapterView.OnItemClickListener {

	final DiseaseListActivity activity;
	DiseaseListDepartmentClickListener(DiseaseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		activity.departmentAdapter.setSelectedPosition(position);
		activity.departmentAdapter.notifyDataSetChanged();
		
		activity.diseaseList.clear();
		activity.diseaseList.addAll(activity.departmentList.get(position).getDiseaseBeans());
		activity.diseaseAdapter.notifyDataSetChanged();
	}

}
