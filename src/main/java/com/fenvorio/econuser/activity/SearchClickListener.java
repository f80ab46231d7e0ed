/*
 * Handles the search screen's back button and search button. A search starts a
 * VideoLectureSearchTask for the typed keyword from page 0 and sends the result to
 * SearchResultCallback.
 */
package com.fenvorio.econuser.activity;

import android.view.View;

import com.fenvorio.econuser.task.VideoLectureSearchTask;

class SearchClickListener implements View.OnClickListener {
	final SearchArticleActivity activity;

	SearchClickListener(SearchArticleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.leftButton) {
			activity.finish();
		} else if (v == activity.searchButton) {
			activity.isRefresh = true;
			activity.keyword = activity.searchInput.getText().toString();
			// An empty keyword only shows a toast. Whitespace-only text is not trimmed, so it is
			// searched as typed.
			if ("".equals(activity.keyword)) {
				activity.showToast(activity.getApplicationContext(), "请输入关键字", 0);
			} else {
				if (activity.keywordLayout.getVisibility() == View.VISIBLE) {
					activity.keywordLayout.setVisibility(View.GONE);
				}
				activity.page = 0;
				// The page is passed as a string, "0" for a new search, together with the
				// activity's list view.
				VideoLectureSearchTask videoLectureSearchTask = new VideoLectureSearchTask(activity,
						activity.page + "", "0", activity.keyword, activity.listView, false);
				videoLectureSearchTask.setShowDialog(true);
				videoLectureSearchTask.setListener(new SearchResultCallback(this));
				videoLectureSearchTask.execute();
			}
		}
	}

}
