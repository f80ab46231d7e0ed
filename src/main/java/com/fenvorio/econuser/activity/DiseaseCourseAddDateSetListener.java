/*
 * Stores the date chosen in the picker on the activity and refreshes its date text. The month is
 * kept as DatePicker supplies it, zero-based, so January arrives as 0.
 */
package com.fenvorio.econuser.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DiseaseCourseAddDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DiseaseCourseAddActivity activity;

    DiseaseCourseAddDateSetListener(DiseaseCourseAddActivity activity) {
        this.activity = activity;
    }

    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.activity.year = year;
        this.activity.month = month;
        this.activity.dayOfMonth = dayOfMonth;
        this.activity.updateDateText();
    }
}
