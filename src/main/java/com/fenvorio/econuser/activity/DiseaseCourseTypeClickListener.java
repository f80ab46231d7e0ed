/*
 * Makes the disease-course type list act as a single choice that can also be cleared.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DCTypeBean;

class DiseaseCourseTypeClickListener implements AdapterView.OnItemClickListener {

	final DiseaseCourseEditActivity activity;
	DiseaseCourseTypeClickListener(DiseaseCourseEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		DCTypeBean bean = activity.typeList.get(position);
		if (bean.isChecked()) {
			bean.setChecked(false);
		} else {
			bean.setChecked(true);
		}
		
		// After the clicked item is toggled, every other item is unchecked, so at most one stays
		// checked. Clicking the checked item leaves none checked.
		for (int i = 0; i < activity.typeList.size(); i++) {
			if (i != position) {
				activity.typeList.get(i).setChecked(false);
			}
		}
		activity.typeAdapter.notifyDataSetChanged();
	}

}
