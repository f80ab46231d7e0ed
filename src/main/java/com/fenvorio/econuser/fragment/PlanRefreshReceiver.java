/*
 * Updates the button flag of the plan last opened from the list when a refresh broadcast for this
 * fragment's type arrives, then redraws the list.
 */
package com.fenvorio.econuser.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvorio.econuser.bean.EconTypeBean;

//接收到刷新计划列表的广播
class PlanRefreshReceiver extends BroadcastReceiver {
	final PlanListFragment	fragment;

	PlanRefreshReceiver(PlanListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		EconTypeBean et = fragment.econType;
		if (et != null) {
			// The expected action is a fixed prefix plus the type name, so each fragment reacts
			// only to broadcasts for its own type; if no plan has been opened yet, nothing
			// changes.
			String r = "com.fenvorio.econuser.util.EconBroadcastContent.ACTION_REFRESH_HEALTHPLAN_LIST" + fragment.econType.getName();
			if (r.equals(action)) {
				if (fragment.plan != null) {
					fragment.plan.setButtonFlag(intent.getStringExtra("KEY_STRING"));
					// 更新列表
					fragment.adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
