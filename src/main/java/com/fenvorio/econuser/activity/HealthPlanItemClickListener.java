/*
 * Opens PlanDetaialsActivity for the plan at a fixed list position, passing that plan as a
 * Serializable extra under KEY_PLAN.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class HealthPlanItemClickListener implements View.OnClickListener {
  final HealthPlanActivity activity;
  private final int position;

  HealthPlanItemClickListener(HealthPlanActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, PlanDetaialsActivity.class);
    // The cast requires the planList entry to be Serializable, or it throws ClassCastException.
    intent.putExtra("KEY_PLAN", (Serializable) activity.planList.get(position));
    activity.startActivity(intent);
  }
}
