/*
 * Keeps the date string built at click time and passes it, together with a non-null
 * SignOrShareBean, to SignActivity.handleSignResult through the listener's activity.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SignOrShareBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SignResultCallback implements ResultCallback {

	final SignClickListener parent;
	private final String date;

	SignResultCallback(SignClickListener parent, String date) {
		this.parent = parent;
		this.date = date;
	}

	@Override
	public void onResult(BaseBean result) {
		SignOrShareBean bean = (SignOrShareBean) result;
		// A null result is dropped silently, so handleSignResult is not called for this date.
		if (bean != null) {
			parent.activity.handleSignResult(bean, date);
		}
	}

}
