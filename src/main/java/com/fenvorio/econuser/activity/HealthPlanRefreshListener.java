/*
 * Pull-to-refresh listener for HealthPlanActivity's plan list: it reloads the selected day's plans
 * without a progress dialog, and HealthPlanRefreshCallback ends the refresh.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.FirstUserHomeTask;
import com.fenvorio.econuser.view.PulldownListView;

class HealthPlanRefreshListener implements PulldownListView.PulldownListener {
  final HealthPlanActivity activity;

  HealthPlanRefreshListener(HealthPlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    // With no current user no task starts, so this path never calls onRefreshComplete.
    if (EconApplication.getInstance().getCurrentUser() != null) {
      FirstUserHomeTask task = new FirstUserHomeTask(activity.selectedDate, activity.selectedDate,
          EconApplication.getInstance().getCurrentUser().getId(), activity);
      task.setShowDialog(false);
      task.setListener(new HealthPlanRefreshCallback(this));
      task.execute();
    }

  }

  @Override
  public void onLoadMore() {

  }

}
