/*
 * Opens the course editor for a tapped row, passing that row's bean and the patient id.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.activity.DiseaseCourseEditActivity;
import com.fenvorio.econuser.bean.HealthFileDCBean;

class HealthFileItemClickListener implements AdapterView.OnItemClickListener{
	
	final HealthFileFragment fragment;
	
	HealthFileItemClickListener(HealthFileFragment d){
		fragment = d;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 2 maps to dcList index 0 and position 5 to index 3; taps on the two header rows
		// do nothing.
		if (position >= 2){//前两项为列表头部
			HealthFileDCBean bean = fragment.dcList.get(position - 2);
			Intent intent = new Intent(fragment.getActivity(), DiseaseCourseEditActivity.class);
			intent.putExtra("KEY_HEALTHFILE_DC", bean);
			// Rows come only from list tasks started for fragment.patient, so it is set by the
			// time a row can be tapped.
			intent.putExtra("KEY_ID", fragment.patient.getId());
			// Request 10003 lets onActivityResult(int, int, Intent) reload the list when the editor reports a
			// change.
			fragment.startActivityForResult(intent, 10003);
		}
	}
}
