/*
 * Casts the rehab-list task result to SlowCaseList and passes it to updateList, which stops the
 * list's spinners and merges the rows.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SlowCaseList;
import com.fenvorio.econuser.callback.ResultCallback;

class SlowCaseResultCallback implements ResultCallback {

	final SlowCaseActivity activity;

	SlowCaseResultCallback(SlowCaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		SlowCaseList bean = (SlowCaseList) result;
		activity.updateList(bean);
	}

}
