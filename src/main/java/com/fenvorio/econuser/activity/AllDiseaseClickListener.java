/*
 * Handles every click on the disease screen by comparing the clicked view with the activity's own
 * fields. The back button finishes the activity. Each tab builds a fresh DiseaseListAdapter over
 * that tab's list, attaches it to that tab's ListView and hides the other list, and then
 * updateTabState is called with the clicked view.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.adapter.DiseaseListAdapter;

class AllDiseaseClickListener implements View.OnClickListener {
	final AllDieseaseActivity activity;

	AllDiseaseClickListener(AllDieseaseActivity allDieseaseActivity) {
		this.activity = allDieseaseActivity;
	}

	@Override
	public void onClick(View view) {
		//返回页面
		if (view == activity.backButton) {
			activity.finish();
		} else if (view == activity.heartDiseaseTab) {//心脏疾病
			activity.diseaseAdapter = new DiseaseListAdapter(
					activity.heartDiseases, activity);
			activity.heartDiseaseListView.setAdapter(activity.diseaseAdapter);
			activity.heartDiseaseListView.setVisibility(View.VISIBLE);
			activity.lungsDiseaseListView.setVisibility(View.GONE);
		} else if (view == activity.lungsDiseaseTab) {//肺部疾病
			activity.diseaseAdapter = new DiseaseListAdapter(
					activity.lungsDiseases, activity);
			activity.lungsDiseaseListView.setAdapter(activity.diseaseAdapter);
			activity.heartDiseaseListView.setVisibility(View.GONE);
			activity.lungsDiseaseListView.setVisibility(View.VISIBLE);
		}
		
		// Runs for every click, including the back button and views that match no branch.
		activity.updateTabState(view);
	}
}
