/*
 * Delivers a loaded plan to the activity's showPlan, cast to PlanBean; a null result is passed on
 * as null.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PlanDetailsCallback implements ResultCallback {
	final PlanDetaialsActivity activity;

	PlanDetailsCallback(PlanDetaialsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {

		activity.showPlan((PlanBean) result);
	}

}
