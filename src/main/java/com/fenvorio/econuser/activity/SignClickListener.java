/*
 * Handles the sign dialog's buttons. Close finishes the activity. Sign builds today's date string
 * and asks for the daily first-sign reward only if that string differs from the one stored under
 * sign_date, and it hands the date to SignResultCallback for handleSignResult.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.Toast;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.task.IntegralGetTask;
import com.fenvorio.econuser.util.UserPrefs;

import java.util.Calendar;

class SignClickListener implements View.OnClickListener {

	final SignActivity activity;

	SignClickListener(SignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.closeButton) {
			activity.finish();
		} else if (v == activity.signButton) {
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			// Calendar.MONTH counts from zero, so the fifth day of March in year Y gives Y-2-5.
			// This is harmless because the string is only compared with strings built the same
			// way.
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			StringBuilder builder = new StringBuilder(String.valueOf(year));
			builder.append("-").append(month).append("-").append(day);
			String date = builder.toString();
			String pref = UserPrefs.getInstance(activity).getString("sign_date", "");
			// An empty stored value never equals a built date, so the first sign always sends the
			// request.
			if (!date.equals(pref)) {
				IntegralGetTask task = new IntegralGetTask(
						"perDayFirstSignOn", EconApplication
								.getInstance().getCurrentUser().getId(), "", activity);
				task.setShowDialog(true);
				task.setListener(new SignResultCallback(this, date));
				task.execute();
			} else {
				// If today's string is already stored, a long toast refuses a second sign on the
				// same day.
				activity.showToast(activity, "今日已签到成功，不可重复签到！", Toast.LENGTH_LONG);
			}
		}
	}

}
