/*
 * Handles the reply to the code-1 plan request. It shows the server message, redraws the plan and
 * broadcasts a list refresh for this plan type, with the returned button flag in KEY_STRING. It
 * also logs an analytics event when that flag is "1".
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanOperBean;
import com.fenvorio.econuser.callback.ResultCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class PlanJoinCallback implements ResultCallback {
	final PlanDetailsClickListener parent;

	PlanJoinCallback(PlanDetailsClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onResult(BaseBean result) {

		if (result != null) {
			PlanOperBean bean = (PlanOperBean) result;
			parent.activity.showToast(parent.activity, result.getContent(), 0);
			parent.activity.showPlan(bean.getPlan());
			if (bean.getPlan() != null) {
				LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
						.getInstance(parent.activity);
				Intent intent = new Intent(
						"com.fenvorio.econuser.util.EconBroadcastContent.ACTION_REFRESH_HEALTHPLAN_LIST"+parent.activity.planTypeName);
				intent.putExtra("KEY_STRING", bean.getPlan().getButtonFlag());
				//发送广播
				localBroadcastManager.sendBroadcast(intent);


				// The event is only counted when the returned flag reads "1". It carries the
				// plan's recovery name under the jihuamingcheng key.
				if ("1".equals(bean.getPlan().getButtonFlag())) {

					HashMap<String, String> map = new HashMap<String, String>();
					map.put("jihuamingcheng", bean.getPlan().getRecoveryName());
					MobclickAgent
					.onEvent(parent.activity, "jiankangjihua", map);
				}
			}
		}
	}

}
