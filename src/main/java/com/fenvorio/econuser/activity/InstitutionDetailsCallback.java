/*
 * Hands the institution details reply, cast to RecoveredInstitutionDetailsBean, to the activity's
 * showDetails.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.RecoveredInstitutionDetailsBean;
import com.fenvorio.econuser.callback.ResultCallback;

class InstitutionDetailsCallback implements ResultCallback {
	final RecoveredInstitutionDetailsActivity activity;

	InstitutionDetailsCallback(RecoveredInstitutionDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {

		// A null result passes the cast and reaches showDetails as null; another bean type throws
		// ClassCastException.
		activity.showDetails((RecoveredInstitutionDetailsBean) result);
	}

}
