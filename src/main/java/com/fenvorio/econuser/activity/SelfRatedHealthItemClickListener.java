/*
 * Opens a tapped health article in the in-app browser and tags its source as HEALTHY_EVALUATION.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.SelfRatedHealthBean;

class SelfRatedHealthItemClickListener implements AdapterView.OnItemClickListener {

	final SelfRatedHealthActivity activity;
	SelfRatedHealthItemClickListener(SelfRatedHealthActivity a) {
		activity = a;
	} 

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 has no article, and row n maps to healthList entry n - 1.
		if (position >= 1) {
			SelfRatedHealthBean article = activity.healthList.get(position - 1);
			// A fixed version parameter is appended, so a link /a becomes /a?version=v20.
			String url = article.getLinkUrl() + "?version=v20";

			Intent intent = new Intent(activity, BrowserActivity.class);
			intent.putExtra("KEY_FROM_SOURCE", "HEALTHY_EVALUATION");
			intent.putExtra("KEY_URL", url);
			activity.startActivity(intent);
		}
	}

}
