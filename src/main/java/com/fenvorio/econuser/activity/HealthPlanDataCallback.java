/*
 * Passes each plan-data reply, null included, straight to HealthPlanActivity.showPlans for
 * display.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class HealthPlanDataCallback implements ResultCallback {
  final HealthPlanActivity activity;

  HealthPlanDataCallback(HealthPlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(BaseBean result) {
    activity.showPlans(result);
  }
}
