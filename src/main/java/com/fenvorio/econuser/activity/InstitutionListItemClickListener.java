/*
 * Opens the details screen for a tapped institution and passes the chosen bean in the
 * KEY_INSTITUTION extra.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.RecoveredInstitutionBean;

class InstitutionListItemClickListener implements AdapterView.OnItemClickListener {
	final RecoveredInstitutionListActivity activity;

	InstitutionListItemClickListener(RecoveredInstitutionListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is not an institution, so taps there are ignored and the index is shifted
		// down by one. For example, tapping position 3 opens institutions.get(2).
		if (position >= 1) {
			RecoveredInstitutionBean bean = new RecoveredInstitutionBean();
			bean = (RecoveredInstitutionBean) activity.institutions.get(position - 1);
			Intent intent = new Intent(activity, RecoveredInstitutionDetailsActivity.class);
			intent.putExtra("KEY_INSTITUTION", bean);
			activity.startActivity(intent);
		}
	}

}
