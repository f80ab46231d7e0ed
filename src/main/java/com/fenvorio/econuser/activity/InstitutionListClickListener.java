/*
 * Click handler for the institution list screen. Only the left button reacts, by closing the
 * activity; taps on any other view are ignored.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

class InstitutionListClickListener implements View.OnClickListener {
	final RecoveredInstitutionListActivity activity;

	InstitutionListClickListener(RecoveredInstitutionListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.leftButton) {
			activity.finish();
		}
	}

}
