/*
 * Answers the pull-to-refresh and load-more gestures on the saved-article list by ending their
 * animations. No data is reloaded here.
 */
package com.fenvorio.econuser.fragment;

import com.fenvorio.econuser.view.PulldownListView;

class ArticleRefreshListener implements PulldownListView.PulldownListener {
	final MyCollectArticleFragment fragment;

	ArticleRefreshListener(MyCollectArticleFragment fragmen) {
		this.fragment = fragmen;
	}

	@Override
	public void onRefresh() {
		fragment.onRefreshComplete(fragment.listView);
	}

	@Override
	public void onLoadMore() {
		fragment.onRefreshComplete(fragment.listView);
	}

}
