/*
 * Opens DoctorVisitDetailsActivity for one morning visit from the VisitAdapter's context. It sends
 * KEY_INTEGER set to 1 and the clicked VisitAMBean under KEY_VISITBEAN, while VisitPMClickListener
 * sends 2.
 */
package com.fenvorio.econuser.adapter;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.activity.DoctorVisitDetailsActivity;
import com.fenvorio.econuser.bean.VisitAMBean;

class VisitAMClickListener implements View.OnClickListener {

	final VisitAdapter adapter;

	private final VisitAMBean amBean;

	VisitAMClickListener(VisitAdapter visitAdapter,VisitAMBean amBean) {
		adapter = visitAdapter;
		this.amBean = amBean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				DoctorVisitDetailsActivity.class);
		intent.putExtra("KEY_INTEGER", 1);
		intent.putExtra("KEY_VISITBEAN", amBean);
		adapter.context.startActivity(intent);
	}
}
