package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthFileDCListBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Hands a refresh result to applyDCList. A null result leaves the list unchanged and only ends
 * the pull.
 */
class HealthFileRefreshCallback implements ResultCallback{
	
	final HealthFileRefreshListener listener;
	
	HealthFileRefreshCallback(HealthFileRefreshListener l){
		listener = l;
	}

	@Override
	public void onResult(BaseBean result) {
		if(result == null){
			listener.fragment.listView.stopRefresh();
		}
		else{
			HealthFileDCListBean bean = (HealthFileDCListBean) result;
			listener.fragment.applyDCList(bean);
		}
	}

}
