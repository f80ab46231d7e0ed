/*
 * Callback that receives a BaseBean result through onResult.
 */
package com.fenvorio.econuser.callback;

import com.fenvorio.econuser.bean.BaseBean;

public interface ResultCallback {

	//回调返回结果
	public void onResult(BaseBean bean);
}
