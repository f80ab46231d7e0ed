/*
 * Hands the first page of disease courses started by loadPatientData to applyDCList; a null result
 * is ignored, so nothing is applied and no list indicator is stopped.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.HealthFileDCListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class HealthFileDCListCallback implements ResultCallback{
	
	final HealthFileFragment fragment;
	
	HealthFileDCListCallback(HealthFileFragment d){
		fragment = d;
	}

	@Override
	public void onResult(BaseBean result) {
		if(result == null){
			
		}
		else{
			HealthFileDCListBean bean = (HealthFileDCListBean) result;
			fragment.applyDCList(bean);
		}
	}

}
