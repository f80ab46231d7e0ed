/*
 * Handles taps on the consultation's picture grid. The bean at the tapped position in healthPics
 * decides whether the tap leaves delete mode or opens the picture gallery.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.fenvorio.econuser.bean.HealthFileDCPicBean;

class ConsultImageItemClickListener implements OnItemClickListener {

	final FreeClinict_Activity activity;

	ConsultImageItemClickListener(FreeClinict_Activity freeClinict_Activity) {
		this.activity=freeClinict_Activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HealthFileDCPicBean bean=activity.healthPics.get(position);
		// A picture that shows its delete mark only loses the mark on this tap, and the grid is
		// redrawn; the gallery opens on a later tap.
		if (bean.isShowDelete()) {
			bean.setShowDelete(false);
			activity.picAdapter.notifyDataSetChanged();
		} else {
			activity.openPicGallery(bean);
		}
	}

}
