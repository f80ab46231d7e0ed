/*
 * Passes a tapped-keyword search result, cast to NewsInfoListResultBean, to the search activity's
 * showResult. Unlike SearchResultCallback, it does not call onRefreshDone.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.NewsInfoListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SearchKeyWordCallback implements ResultCallback {
	final SearchKeyWordClickListener parent;

	SearchKeyWordCallback(SearchKeyWordClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onResult(BaseBean result) {

		parent.activity.showResult((NewsInfoListResultBean) result);
	}

}
