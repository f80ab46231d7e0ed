/*
 * Handles the reply to the plan request sent with code 3 (button flag "1"). It shows the server
 * message and redraws the plan. When a plan came back, it also broadcasts a list refresh carrying
 * the plan's new button flag.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanBean;
import com.fenvorio.econuser.bean.PlanOperBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PlanAddCallback implements ResultCallback {
	final PlanDetailsClickListener parent;

	PlanAddCallback(PlanDetailsClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onResult(BaseBean result) {

		// A null result skips every step.
		if (result != null) {
			PlanOperBean bean = (PlanOperBean) result;
			parent.activity.showToast(parent.activity, result.getContent(), 0);
			PlanBean plan = bean.getPlan();
			parent.activity.showPlan(plan);
			if (plan != null) {
				LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
						.getInstance(parent.activity);
				// The action name ends with planTypeName, so it matches only a receiver filter
				// registered with that same suffix.
				Intent intent = new Intent(
						"com.fenvorio.econuser.util.EconBroadcastContent.ACTION_REFRESH_HEALTHPLAN_LIST"+parent.activity.planTypeName);
				intent.putExtra("KEY_STRING", plan.getButtonFlag());
				localBroadcastManager.sendBroadcast(intent);
			}
		}
	}

}
