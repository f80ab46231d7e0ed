/*
 * Passes the finished institution list request to the activity's showResult.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.RecoveredInstitutionListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class InstitutionListCallback implements ResultCallback {
	final RecoveredInstitutionListActivity activity;

	InstitutionListCallback(RecoveredInstitutionListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {

		// A null result passes this cast unchanged; any other bean type would throw
		// ClassCastException here.
		RecoveredInstitutionListResultBean bean = (RecoveredInstitutionListResultBean) result;

		activity.showResult(bean);
	}

}
