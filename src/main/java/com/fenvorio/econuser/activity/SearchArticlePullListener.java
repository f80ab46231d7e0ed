/*
 * Starts article searches from the pull-down list with the current keyword and no progress dialog.
 * Pulling down reloads page 0, and pulling up fetches the next page.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.task.VideoLectureSearchTask;
import com.fenvorio.econuser.view.PulldownListView;

class SearchArticlePullListener implements PulldownListView.PulldownListener {
	final SearchArticleActivity activity;
	SearchArticlePullListener(SearchArticleActivity a) {
		activity = a;

	}
	
	@Override
	public void onRefresh() {
		// isRefresh and page are set before the task starts, so the result callback sees the mode
		// of this request.
		activity.isRefresh = true;
		activity.page = 0;
		VideoLectureSearchTask task = new VideoLectureSearchTask(activity, "" + activity.page, "0", activity.keyword, activity.listView, false);
		task.setShowDialog(false);
		task.setListener(new SearchArticleRefreshCallback(this));
		task.execute();
	}

	@Override
	public void onLoadMore() {
		activity.isRefresh = false;
		// Page numbers count up from 0, so after a refresh the first load-more asks for page 1.
		activity.page++;
		VideoLectureSearchTask task = new VideoLectureSearchTask(activity, "" + activity.page, "0", activity.keyword, activity.listView, false);
		task.setShowDialog(false);
		task.setListener(new SearchArticleLoadMoreCallback(this));
		task.execute();
	}

	
}
