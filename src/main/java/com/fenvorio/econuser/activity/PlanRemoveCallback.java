/*
 * Handles the reply to the code-2 push-switch request. It shows the server message in a toast and
 * redraws the plan from the returned bean; a null result is ignored.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.PlanOperBean;
import com.fenvorio.econuser.callback.ResultCallback;

class PlanRemoveCallback implements ResultCallback {
	final PlanDetailsClickListener parent;

	PlanRemoveCallback(PlanDetailsClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onResult(BaseBean result) {

		if (result != null) {
			PlanOperBean bean = (PlanOperBean) result;
			parent.activity.showToast(parent.activity, result.getContent(), 1);
			parent.activity.showPlan(bean.getPlan());
		}
	}

}
