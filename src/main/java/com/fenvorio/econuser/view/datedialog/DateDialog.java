/*
 * Shows the platform DatePickerDialog from a support DialogFragment. newInstance or setup stores
 * the listener and starting date, setYearRange may bound the picker, onCreateDialog builds the
 * dialog from those fields, and onDateSet passes the chosen date and this fragment on to
 * DateSetListener. Date and range fields go into the saved state and come back in onCreateDialog;
 * the listener lives only in the field that setup sets.
 */
package com.fenvorio.econuser.view.datedialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 日期选择对话框，month counts from 0 like Calendar.MONTH. It shows the platform's date picker,
 * which has no cyclic wheels, no lunar dates and no vibration: those settings are accepted and
 * change nothing.
 */
public class DateDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	/**
	 * 日期选择监听器
	 */
	public static interface DateSetListener {
		public void onDateSet(DateDialog dialog, int year, int monthOfYear, int dayOfMonth);
	}

	private DateSetListener listener;
	private int year;
	private int month;
	private int day;
	private int minYear;
	/**
	 * 0 means no range: limits are applied only when maxYear > 0.
	 */
	private int maxYear;

	public static DateDialog newInstance(DateSetListener listener, int year, int month, int day, boolean vibrate) {
		DateDialog dialog = new DateDialog();
		dialog.setup(listener, year, month, day, vibrate);
		return dialog;
	}

	public void setup(DateSetListener listener, int year, int month, int day, boolean vibrate) {
		this.listener = listener;
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public void setCyclic(boolean cyclic) {
	}

	public void setShowLunar(boolean showLunar) {
	}

	/**
	 * Limits the picker to 1 January of minYear through 31 December of maxYear.
	 */
	public void setYearRange(int minYear, int maxYear) {
		this.minYear = minYear;
		this.maxYear = maxYear;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("year", year);
		outState.putInt("month", month);
		outState.putInt("day", day);
		outState.putInt("minYear", minYear);
		outState.putInt("maxYear", maxYear);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Saved values replace the fields, and the current field value is the default for a
			// missing key.
			year = savedInstanceState.getInt("year", year);
			month = savedInstanceState.getInt("month", month);
			day = savedInstanceState.getInt("day", day);
			minYear = savedInstanceState.getInt("minYear", minYear);
			maxYear = savedInstanceState.getInt("maxYear", maxYear);
		}
		DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
		// Checks only maxYear, so a minYear set alone has no effect.
		if (maxYear > 0) {
			Calendar calendar = Calendar.getInstance();
			// clear() zeroes every field, so each bound falls at midnight, default time zone, of
			// its day.
			calendar.clear();
			calendar.set(minYear, Calendar.JANUARY, 1);
			dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
			// set replaces only year, month and day; the cleared time fields keep this bound at
			// midnight too.
			calendar.set(maxYear, Calendar.DECEMBER, 31);
			dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
		}
		return dialog;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (listener != null) {
			// monthOfYear stays 0-based, as the platform passes it.
			listener.onDateSet(this, year, monthOfYear, dayOfMonth);
		}
	}
}
