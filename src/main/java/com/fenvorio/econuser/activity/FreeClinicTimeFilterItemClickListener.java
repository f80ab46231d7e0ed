/*
 * Applies a pick from the time filter list. It resets paging and updates startIndex or pageSize
 * from the tapped row. It then fetches the first page with a progress dialog and closes the popup.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.NewsTypeBean;
import com.fenvorio.econuser.task.ClinicListTask;

class FreeClinicTimeFilterItemClickListener implements OnItemClickListener {

	final FreeClinicListActivity activity;

	FreeClinicTimeFilterItemClickListener(FreeClinicListActivity freeClinicListActivity) {
		this.activity=freeClinicListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.listType=0;
		activity.reloadDoctors=true;
		
		NewsTypeBean bean=(NewsTypeBean) activity.hospitalItems.get(position);
		// A row with an id sets startIndex to that id. For a row without an id, the name
		// allTimeStr sets pageSize to "1" and overTimeStr sets it to "0"; any other name changes
		// neither.
		if (bean.getId()!=null) {
			activity.startIndex=bean.getId();
		} else {
			if (activity.getResources().getString(R.string.allTimeStr).equals(bean.getName())) {
				activity.pageSize="1";
			} else if(activity.getResources().getString(R.string.overTimeStr).equals(bean.getName())){
				activity.pageSize="0";
			}
		}
		
		ClinicListTask task=new ClinicListTask(activity,
				new StringBuilder().append(activity.listType).toString(),
				activity.startIndex,activity.pageSize,
				activity.departmentFilterId,
				activity.doctorListView);
		// FreeClinicFilterResultCallback applies the reply through updateDoctors and
		// refreshDoctors.
		task.setListener(new FreeClinicFilterResultCallback(this));
		task.setShowDialog(true);
		task.execute();
		if (activity.filterPopup.isShowing()) {
			activity.filterPopup.dismiss();
		}
	}

}
