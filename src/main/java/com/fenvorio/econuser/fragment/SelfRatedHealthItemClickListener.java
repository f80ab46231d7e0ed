/*
 * Opens a browser screen for a tapped self-rated health entry and tags the launch with its source.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.activity.BrowserActivity;
import com.fenvorio.econuser.bean.SelfRatedHealthBean;

class SelfRatedHealthItemClickListener implements AdapterView.OnItemClickListener {
	final SelfRatedHealthFragment	fragment;

	SelfRatedHealthItemClickListener(SelfRatedHealthFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 数据从位置1开始
		if (position >= 1) {
			SelfRatedHealthBean bean = fragment.healthBeans.get(position - 1);
			// A version query is appended to the entry's link, so a link ending in /x becomes
			// /x?version=v20.
			String url = bean.getLinkUrl() + "?version=v20";
			Intent intent = new Intent(fragment.getActivity(), BrowserActivity.class);
			intent.putExtra("KEY_FROM_SOURCE", "HEALTHY_EVALUATION");
			intent.putExtra("KEY_URL", url);
			fragment.startActivity(intent);
		}
	}
}
