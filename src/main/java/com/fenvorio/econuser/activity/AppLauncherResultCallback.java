/*
 * Forwards the launcher's update-check result to AppLauncherActivity by casting it to BooleanBean
 * and calling onUpdateFlagReceived.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.BooleanBean;
import com.fenvorio.econuser.callback.ResultCallback;

class AppLauncherResultCallback implements ResultCallback {

	final AppLauncherActivity activity;

	AppLauncherResultCallback(AppLauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		// A result of any other BaseBean subtype makes this cast throw ClassCastException, while
		// null passes through unchanged.
		activity.onUpdateFlagReceived((BooleanBean) result);
	}

}
