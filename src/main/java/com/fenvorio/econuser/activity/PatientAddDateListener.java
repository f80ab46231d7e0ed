/*
 * Copies each date-picker change into the add-patient screen's year, month and day fields, then
 * refreshes the birthday text.
 */
package com.fenvorio.econuser.activity;

import android.widget.DatePicker;

class PatientAddDateListener implements DatePicker.OnDateChangedListener {

    final PatientAddActivity activity;

    PatientAddDateListener(PatientAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.year = year;
        // DatePicker's monthOfYear is zero-based, so January arrives as 0.
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        activity.updateBirthdayText();
    }
}
