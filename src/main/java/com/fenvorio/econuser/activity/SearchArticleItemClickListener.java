/*
 * Opens the news detail browser for a tapped search result, passing the URL, the whole news bean
 * and its title as extras.
 */
package com.fenvorio.econuser.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.bean.NewsBean;

class SearchArticleItemClickListener implements AdapterView.OnItemClickListener {
	final SearchArticleActivity activity;
	
	SearchArticleItemClickListener(SearchArticleActivity a) {
		activity = a;
		
	} 
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Row 0 has no entry in activity.news, and row n maps to entry n - 1, so tapping row 3
		// opens news.get(2).
		if (position < 1) {
			return;
		}
		NewsBean news = (NewsBean) activity.news.get(position - 1);
		Intent intent = new Intent(activity, NewsInfoDetailsBrowserActivity.class);
		// Tells the detail screen that the article came from a news list item.
		intent.putExtra("KEY_FROM_SOURCE", "NEWS_LIST_ITEM");
		intent.putExtra("KEY_URL", news.getSingleUrl());
		intent.putExtra("NEWS_BUNDLE", news);
		intent.putExtra("key_title", news.getNewsTitle());
		activity.startActivity(intent);
	}

}
