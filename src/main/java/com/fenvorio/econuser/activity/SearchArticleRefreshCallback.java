/*
 * Passes a reloaded first page of article search results to the activity, then ends the refresh
 * state. It does the same as the load-more callback and relies on activity.isRefresh being true.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.NewsInfoListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SearchArticleRefreshCallback implements ResultCallback {
	final SearchArticlePullListener parent;
	SearchArticleRefreshCallback(SearchArticlePullListener p) {
		parent = p;
	}
	
	@Override
	public void onResult(BaseBean result) {
		parent.activity.showResult((NewsInfoListResultBean)result);
		parent.activity.onRefreshDone();
	}
}
