/*
 * Copies each date-picker change into the detail screen's year, month and day fields, then
 * refreshes the birthday text.
 */
package com.fenvorio.econuser.activity;

import android.widget.DatePicker;

class PatientDetailsDateListener implements DatePicker.OnDateChangedListener {

    final PatientDetailsActivity activity;

    PatientDetailsDateListener(PatientDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.year = year;
        // monthOfYear is zero-based, so December arrives as 11.
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        activity.updateBirthdayText();
    }
}
