/*
 * Handles the pull-to-refresh reply: the plans are shown, then the list's refresh indicator is
 * ended, even when the reply is null.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class HealthPlanRefreshCallback implements ResultCallback {
  final HealthPlanRefreshListener listener;

  HealthPlanRefreshCallback(HealthPlanRefreshListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResult(BaseBean result) {
    listener.activity.showPlans(result);
    listener.activity.planListView.onRefreshComplete();
  }
}
