/*
 * Picking a type in the popup grid moves the indicator to that position and closes the popup; the
 * grid position is used directly as the page index.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

class RecoveredVideoPopupItemListener implements AdapterView.OnItemClickListener {
	final RecoveredVideoActivity activity;

	RecoveredVideoPopupItemListener(RecoveredVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.indicator.setCurrentItem(position);
		activity.typePopup.dismiss();
	}

}
