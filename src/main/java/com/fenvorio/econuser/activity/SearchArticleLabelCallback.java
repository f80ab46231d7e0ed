/*
 * Fills the keyword grid when the label request returns: the activity's keyword list is replaced
 * by the result's list, and the grid adapter is set again.
 */
package com.fenvorio.econuser.activity;

import com.fenvorio.econuser.bean.ArticleLabelBean;
import com.fenvorio.econuser.bean.BaseBean;
import com.fenvorio.econuser.bean.KeyWordsBean;
import com.fenvorio.econuser.callback.ResultCallback;

import java.util.List;

class SearchArticleLabelCallback implements ResultCallback {
	
	final SearchArticleActivity activity;
	
	SearchArticleLabelCallback(SearchArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BaseBean result) {
		// The result must be an ArticleLabelBean, or the cast throws ClassCastException.
		applyLabels((ArticleLabelBean)result);
	}
	
	private void applyLabels(ArticleLabelBean result) {
		if (activity.keywords != null) {
			activity.keywords.clear();
		}
		
		List<KeyWordsBean> list = result.getList();
		activity.keywords.addAll(list);
		// Setting the adapter again makes the grid rebuild from the updated keyword list.
		activity.keywordGrid.setAdapter(activity.keywordAdapter);
	}

}
