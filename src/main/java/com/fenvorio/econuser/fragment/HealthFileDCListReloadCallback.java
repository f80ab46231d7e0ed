package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthFileDCListBean;
import com.fenvorio.econuser.callback.ResultCallback;

/**
 * Reload after a course add or edit. It replaces the rows because onActivityResult sets
 * isRefreshing.
 */
class HealthFileDCListReloadCallback implements ResultCallback{
	
	final HealthFileFragment fragment;
	
	HealthFileDCListReloadCallback(HealthFileFragment f){
		fragment= f;
	}

	@Override
	public void onResult(BaseBean result) {
		if(result != null){
			HealthFileDCListBean bean = (HealthFileDCListBean)result;
			fragment.applyDCList(bean);
		}
	}

}
