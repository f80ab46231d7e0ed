/*
 * Toggles the checked state of the tapped disease. Several diseases can be checked at once, and
 * the confirm button later gathers them.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DiseaseBean;

class DiseaseListItemClickListener implements AdapterView.OnItemClickListener {

	final DiseaseListActivity activity;
	DiseaseListItemClickListener(DiseaseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		DiseaseBean bean = activity.diseaseList.get(position);
		if (bean.isChecked()) {
			bean.setChecked(false);
		} else {
			bean.setChecked(true);
		}
		activity.diseaseAdapter.notifyDataSetChanged();
	}

}
