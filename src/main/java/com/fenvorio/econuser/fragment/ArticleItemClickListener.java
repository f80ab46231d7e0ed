/*
 * Opens NewsInfoDetailsBrowserActivity for a tapped saved article. The intent carries the article
 * itself, its URL, its title and a fixed source tag as extras.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenvorio.econuser.activity.NewsInfoDetailsBrowserActivity;
import com.fenvorio.econuser.bean.NewsBean;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {
	final MyCollectArticleFragment fragment;

	ArticleItemClickListener(MyCollectArticleFragment fragmen) {
		this.fragment = fragmen;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions run one ahead of indices in articles, so position 0 is ignored and
		// position 3 reads articles.get(2).
		if (position < 1) {
			return;
		}
		NewsBean nb = fragment.articles.get(position - 1);
		Intent intent = new Intent(fragment.getActivity(), NewsInfoDetailsBrowserActivity.class);
		intent.putExtra("KEY_FROM_SOURCE", "NEWS_LIST_ITEM");
		intent.putExtra("KEY_URL", nb.getSingleUrl());
		intent.putExtra("NEWS_BUNDLE", nb);
		intent.putExtra("key_title", nb.getNewsTitle());
		fragment.getActivity().startActivity(intent);
	}

}
