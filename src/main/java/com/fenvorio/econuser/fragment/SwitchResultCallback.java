/*
 * Shows the server's message for a switch change and redraws the switch only when success is
 * "true"; doctorAvailable was already flipped before the request, and a null result shows nothing.
 */
package com.fenvorio.econuser.fragment;

import android.widget.Toast;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SwitchResultCallback implements ResultCallback {
	
	final HealthFileClickListener clickListener;
	
	SwitchResultCallback(HealthFileClickListener l){
		clickListener = l;
	}

	@Override
	public void onResult(BaseBean result) {
		if(result != null){
			Toast.makeText(clickListener.fragment.getActivity(), result.getContent(), Toast.LENGTH_LONG).show();
			if("true".equals(result.getSuccess()))
				clickListener.fragment.updateSwitchState();
		}
	}

}
