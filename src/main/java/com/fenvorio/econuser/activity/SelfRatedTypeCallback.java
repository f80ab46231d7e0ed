/*
 * Delivers the articles for a type picked in the popup. The type listener set refreshing true, so
 * showHealthData replaces the rows with the filtered page.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.SelfRatedHealthListBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SelfRatedTypeCallback implements ResultCallback {
	final SelfRatedTypeItemClickListener parent;
	SelfRatedTypeCallback(SelfRatedTypeItemClickListener p) {
		parent = p;
	} 

	@Override
	public void onResult(BaseBean result) {
		parent.activity.showHealthData((SelfRatedHealthListBean)result);
	}	
}
