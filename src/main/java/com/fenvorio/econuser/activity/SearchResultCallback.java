/*
 * Shows a typed-keyword search result in the search activity, then calls onRefreshDone once the
 * data is set.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.NewsInfoListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SearchResultCallback implements ResultCallback {
	final SearchClickListener parent;

	SearchResultCallback(SearchClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onResult(BaseBean result) {

		parent.activity.showResult((NewsInfoListResultBean) result);
		parent.activity.onRefreshDone();
	}

}
