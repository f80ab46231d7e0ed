/*
 * Opens DoctorVisitDetailsActivity for one afternoon visit from the VisitAdapter's context. It
 * sends KEY_INTEGER set to 2 and the clicked VisitPMBean under KEY_VISITBEAN, while
 * VisitAMClickListener sends 1.
 */
package com.fenvorio.econuser.adapter;

import android.content.Intent;
import android.view.View;

import com.fenvorio.econuser.activity.DoctorVisitDetailsActivity;
import com.fenvorio.econuser.bean.VisitPMBean;

class VisitPMClickListener implements View.OnClickListener {

	final VisitAdapter adapter;

	private final VisitPMBean pmBean;

	VisitPMClickListener(VisitAdapter visitAdapter,VisitPMBean pmBean) {
		adapter = visitAdapter;
		this.pmBean = pmBean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				DoctorVisitDetailsActivity.class);
		intent.putExtra("KEY_INTEGER", 2);
		intent.putExtra("KEY_VISITBEAN", pmBean);
		adapter.context.startActivity(intent);
	}
}
