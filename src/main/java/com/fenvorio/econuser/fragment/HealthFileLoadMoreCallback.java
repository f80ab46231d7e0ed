package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthFileDCListBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Hands a load-more result to applyDCList, which appends because onLoadMore cleared isRefreshing.
 * A null result leaves the list unchanged and only ends the load-more.
 */
class HealthFileLoadMoreCallback implements ResultCallback {
	
	final HealthFileRefreshListener listener;
	
	HealthFileLoadMoreCallback(HealthFileRefreshListener l){
		listener = l;
	}

	@Override
	public void onResult(BaseBean result) {
		if(result == null){
			listener.fragment.listView.stopLoadMore();
		}
		else{
			HealthFileDCListBean bean = (HealthFileDCListBean) result;
			listener.fragment.applyDCList(bean);
		}
	}

}
