/*
 * Handles the buttons of the plan details screen. The operation text and the push switch each
 * start a RecoveryPlanEditTask with the plan id, the current user id, the push setting and an
 * operation code. Each reply goes to its own callback. The right button opens the task log for
 * this plan.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.bean.TaskDetailsBean;
import com.fenvorio.econuser.task.RecoveryPlanEditTask;

class PlanDetailsClickListener implements View.OnClickListener {
	final PlanDetaialsActivity activity;

	PlanDetailsClickListener(PlanDetaialsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RecoveryPlanEditTask planEditTask;

		if (v == activity.leftButton) {
			activity.finish();
		} else if (v == activity.operText) {
			// Button flag "1" sends code 3 with PlanAddCallback, and "0" sends code 1 with
			// PlanJoinCallback; any other flag does nothing.
			if ("1".equals(activity.plan.getButtonFlag())) {
				planEditTask = new RecoveryPlanEditTask(activity.plan.getId(),
						EconApplication.getInstance().getCurrentUser().getId(), activity.pushEnabled, activity,3);
				planEditTask.setShowDialog(true);
				planEditTask.setListener(new PlanAddCallback(this));
				planEditTask.execute();
			} else if ("0".equals(activity.plan.getButtonFlag())) {
				planEditTask = new RecoveryPlanEditTask(activity.plan.getId(),
						EconApplication.getInstance().getCurrentUser().getId(), activity.pushEnabled, activity,1);
				planEditTask.setShowDialog(true);
				planEditTask.setListener(new PlanJoinCallback(this));
				planEditTask.execute();
			}
		} else if (v == activity.switchButton) {
			if ("1".equals(activity.plan.getButtonFlag())) {
				// The switch is flipped and redrawn before the request is built, so code 2 sends
				// the new value. This branch only runs when the flag is "1"; otherwise a toast
				// asks the user to add the plan first.
				activity.pushEnabled = !activity.pushEnabled;
				activity.updateSwitch();
				planEditTask = new RecoveryPlanEditTask(activity.plan.getId(),
						EconApplication.getInstance().getCurrentUser().getId(), activity.pushEnabled, activity,2);
				planEditTask.setShowDialog(true);
				planEditTask.setListener(new PlanRemoveCallback(this));
				planEditTask.execute();
			}else{
				activity.showToast(activity,"请先添加此计划",1);
			}
		} else if (v == activity.rightButton) {
			Intent intent = new Intent(activity, TaskLogActivity.class);
			// Only the plan id is set on the bean passed to TaskLogActivity.
			TaskDetailsBean bean = new TaskDetailsBean();
			bean.setPlanId(activity.plan.getId());
			intent.putExtra("KEY_PLAN_TASK", bean);
			activity.startActivity(intent);
		}
	}

}
