/*
 * Applies a date picked in DateDialog to HealthPlanActivity: it updates the label, selectedDate
 * and calendar, then reloads the plans for that day.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.view.datedialog.DateDialog;

import java.util.Calendar;

class HealthPlanDateSetListener implements DateDialog.DateSetListener {
  final HealthPlanActivity activity;

  HealthPlanDateSetListener(HealthPlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DateDialog dialog, int year, int monthOfYear, int dayOfMonth) {
    activity.dateText.setText(year + "年" + activity.twoDigit(monthOfYear + 1) + "月"
        + activity.twoDigit(dayOfMonth) + "日");
    activity.selectedDate = year + "-" + activity.twoDigit(monthOfYear + 1) + "-"
        + activity.twoDigit(dayOfMonth);
    // Syncing calendar makes the arrow buttons step from the picked day rather than the previous
    // one.
    activity.calendar.set(Calendar.YEAR, year);
    activity.calendar.set(Calendar.MONTH, monthOfYear);
    activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    activity.loadPlans();
  }
}
