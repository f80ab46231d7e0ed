/*
 * Click handling for HealthPlanActivity's date bar and plan entries. The date text opens the
 * shared DateDialog seeded from activity.calendar. The arrow buttons move calendar by one day,
 * rewrite selectedDate and the date label, and reload the plans. The empty view and the add button
 * open HealthPlanTypeListActivity.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

import java.util.Calendar;

class HealthPlanClickListener implements View.OnClickListener {
  final HealthPlanActivity activity;

  HealthPlanClickListener(HealthPlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (v == activity.backButton) {
      activity.finish();
    } else if (v == activity.dateText) {
      activity.dateDialog.setup(activity.dateSetListener, activity.calendar.get(Calendar.YEAR),
          activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH), true);
      activity.dateDialog.show(activity.getSupportFragmentManager(), "dateDialog");
    } else if (v == activity.dateLeftButton) {
      // previous day
      activity.calendar.add(Calendar.DATE, -1);
      int day = activity.calendar.get(Calendar.DAY_OF_MONTH);
      int month = activity.calendar.get(Calendar.MONTH);
      int year = activity.calendar.get(Calendar.YEAR);
      // Calendar months are 0-based, hence month + 1 before formatting; selectedDate uses dashes
      // for loadPlans, while the label uses 年月日 separators.
      activity.selectedDate = year + "-" + activity.twoDigit(month + 1) + "-"
          + activity.twoDigit(day);
      activity.dateText.setText(year + "年" + activity.twoDigit(month + 1) + "月"
          + activity.twoDigit(day) + "日");
      activity.loadPlans();
    } else if (v == activity.dateRightButton) {
      // next day
      activity.calendar.add(Calendar.DATE, 1);
      int day = activity.calendar.get(Calendar.DAY_OF_MONTH);
      int month = activity.calendar.get(Calendar.MONTH);
      int year = activity.calendar.get(Calendar.YEAR);
      activity.selectedDate = year + "-" + activity.twoDigit(month + 1) + "-"
          + activity.twoDigit(day);
      activity.dateText.setText(year + "年" + activity.twoDigit(month + 1) + "月"
          + activity.twoDigit(day) + "日");
      activity.loadPlans();
    } else if (v == activity.emptyView || v == activity.addButton) {
      Intent iPlanType = new Intent(activity, HealthPlanTypeListActivity.class);
      activity.startActivity(iPlanType);
    }
  }
}
