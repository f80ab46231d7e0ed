/*
 * Opens ExpertActivity for the tapped lung disease, passing its id, and its name as the screen
 * title.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.DiseaseBean;

class LungsDiseaseItemClickListener implements AdapterView.OnItemClickListener {

	final AllDieseaseActivity activity;

	LungsDiseaseItemClickListener(AllDieseaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		// Row 0 is skipped, and row n maps to lungsDiseases index n - 1; e.g. row 3 opens the
		// third disease.
		if (position >= 1) {
			// Reads the activity's lungsDiseases list directly, so the list must line up with the
			// adapter rows that follow row 0.
			DiseaseBean bean = activity.lungsDiseases.get(position - 1);
			Intent intent = new Intent(activity, ExpertActivity.class);
			intent.putExtra("KEY_DISEASEID", bean.getDiseaseId());
			intent.putExtra("KEY_EXPERT_TITLE", bean.getDiseaseName());
			activity.startActivity(intent);
		}
	}

}
