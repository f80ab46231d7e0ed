/*
 * Passes a further page of article search results to the activity and ends the list's loading
 * state. Whether the rows are appended is left to activity.isRefresh, which was set false before
 * the request.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.NewsInfoListResultBean;
import com.fenvorio.econuser.callback.ResultCallback;

class SearchArticleLoadMoreCallback implements ResultCallback {
	final SearchArticlePullListener parent;
	SearchArticleLoadMoreCallback(SearchArticlePullListener p) {
		parent = p;
	}
	
	@Override
	public void onResult(BaseBean result) {
		parent.activity.showResult((NewsInfoListResultBean)result);
		parent.activity.onRefreshDone();
	}
}
