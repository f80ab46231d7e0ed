/*
 * Handles taps on the institution details screen. The back button finishes the activity, and the
 * two "more" texts open ShowTextViewActivity with either the team synopsis or the course
 * information under a matching title. The call button dials the institution's phone number.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.util.ActionHelper;

class InstitutionDetailsClickListener implements View.OnClickListener {
	final RecoveredInstitutionDetailsActivity activity;

	InstitutionDetailsClickListener(RecoveredInstitutionDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if (v == activity.leftButton) {
			activity.finish();
		} else if (v == activity.moreInfoText) {
			// Until the details have loaded, detailsBean is null and this tap, like the two below
			// it, does nothing.
			if (activity.detailsBean != null) {
				intent = new Intent(activity, ShowTextViewActivity.class);
				intent.putExtra("KEY_STRING", activity.detailsBean.getSynopsis());
				intent.putExtra("KEY_TITLE", "团队简介");
				activity.startActivity(intent);
			}
		} else if (v == activity.moreClassText) {
			if (activity.detailsBean != null) {
				intent = new Intent(activity, ShowTextViewActivity.class);
				intent.putExtra("KEY_STRING", activity.detailsBean.getInformation());
				intent.putExtra("KEY_TITLE", "课程信息");
				activity.startActivity(intent);
			}
		} else if (v == activity.callButton) {
			if (activity.detailsBean != null) {
				ActionHelper.callPhone(activity, activity.detailsBean.getTel());
			}
		}
	}

}
