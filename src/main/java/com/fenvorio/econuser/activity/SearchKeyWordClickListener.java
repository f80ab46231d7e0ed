/*
 * Runs a search when a suggested keyword is tapped. The keyword fills the input, the search
 * restarts from page 0 as a refresh, and the keyword panel is hidden.
 */
package com.fenvorio.econuser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.KeyWordsBean;
import com.fenvorio.econuser.task.VideoLectureSearchTask;

class SearchKeyWordClickListener implements AdapterView.OnItemClickListener {
	final SearchArticleActivity activity;

	SearchKeyWordClickListener(SearchArticleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes keywords directly, so the tapped grid must show that list in the same
		// order.
		String keyword = ((KeyWordsBean) activity.keywords.get(position)).getName();
		activity.searchInput.setText(keyword);
		activity.keyword = keyword;
		activity.isRefresh = true;
		activity.page = 0;
		// The arguments match SearchClickListener's search: page "0", type "0" and the same list
		// view.
		VideoLectureSearchTask videoLectureSearchTask = new VideoLectureSearchTask(activity, activity.page + "", "0",
				activity.keyword, activity.listView, false);
		videoLectureSearchTask.execute();
		videoLectureSearchTask.setListener(new SearchKeyWordCallback(this));
		videoLectureSearchTask.setShowDialog(true);
		activity.keywordLayout.setVisibility(View.GONE);
	}

}
