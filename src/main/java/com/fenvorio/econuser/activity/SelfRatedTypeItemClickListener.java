/*
 * Applies a type picked from the filter popup: it stores the type id, reloads page 0 for that type
 * and closes the popup.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.task.SelfRatedHealthListTask;

class SelfRatedTypeItemClickListener implements AdapterView.OnItemClickListener {

	final SelfRatedHealthActivity activity;
	SelfRatedTypeItemClickListener(SelfRatedHealthActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Unlike the pull-down lists, position indexes typeList directly, so position 0 is the "0"
		// entry that showHealthData adds first.
		EconTypeBean type = activity.typeList.get(position);
		activity.selectedTypeId = type.getId();
		activity.refreshing = true;

		SelfRatedHealthListTask task = new SelfRatedHealthListTask(activity, "0", "0", activity.selectedTypeId);
		task.setListener(new SelfRatedTypeCallback(this));
		// setShowDialog(false) is not called here, unlike the pull requests.
		task.execute();

		activity.popupWindow.dismiss();
	}

}
