/*
 * Handles the back and search buttons of the doctor search screen. A search reads the keyword
 * field and starts a doctor search task at page 0 with a progress dialog.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.Toast;

import com.fenvorio.econuser.task.DoctorSearchTask;

class SearchDoctorClickListener implements View.OnClickListener {

	final SearchDoctorActivity activity;
	SearchDoctorClickListener(SearchDoctorActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		if(v == activity.backButton) {
			activity.finish();
		} else if (v == activity.searchButton) {
			activity.isRefresh = true;
			// isRefresh is already true at this point, even if the keyword turns out empty and the
			// method returns.
			activity.searchKeyword = activity.searchEdit.getText().toString();
			
			// An empty keyword shows a toast and starts no request.
			if ("".equals(activity.searchKeyword)) {
				activity.showToast(activity.getApplicationContext(), "请输入关键字", Toast.LENGTH_SHORT);
				return;
			}
			
			// A new search starts again from page 0.
			activity.pageIndex = 0;
			DoctorSearchTask task = new DoctorSearchTask(activity, "0", activity.searchKeyword,
					activity.pageIndex + "", "0", "0", "0", 
					"0", activity.doctorListView, activity.currentKeyword, "");
			// Unlike a pull-to-refresh, a search from the button shows a progress dialog.
			task.setShowDialog(true);
			task.setListener(new SearchDoctorSearchCallback(this));
			task.execute();
		}
		
	}

}
