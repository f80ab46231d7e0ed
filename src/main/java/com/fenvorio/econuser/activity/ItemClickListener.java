/*
 * Opens the tapped self-rated health item in BrowserActivity, reading its bean from the activity's
 * healthBeans list.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.SelfRatedHealthBean;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final Self_Rated_Health activity;

	ItemClickListener(Self_Rated_Health a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 数据从位置1开始
		if (position >= 1) {
			// Row 2 reads healthBeans index 1.
			SelfRatedHealthBean bean = activity.healthBeans.get(position - 1);
			Intent intent = new Intent(activity, BrowserActivity.class);
			intent.putExtra("KEY_FROM_SOURCE", "HEALTHY_EVALUATION");
			// The link always gets the same version query, so "/a.html" becomes
			// "/a.html?version=v20".
			intent.putExtra("KEY_URL", bean.getLinkUrl() + "?version=v20");
			activity.startActivity(intent);
		}
	}
}
