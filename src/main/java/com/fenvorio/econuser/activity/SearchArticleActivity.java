/*
 * Searches articles. A grid of keyword tags is loaded by ArticleTagListTask, and results fill a
 * pull-down list of NewsBean items. Search clicks, keyword taps, pulls and item taps go to
 * same-package listener classes built on this activity. Those classes share the package-visible
 * state: page, lastQuery, isRefresh, keyword, searchInput and the keyword list and adapter.
 * Results arrive at showResult, and onRefreshDone then stops the list's indicators.
 */
package com.fenvorio.econuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.KeyWordsAdapter;
import com.fenvorio.econuser.adapter.NewsAdapter;
import com.fenvorio.econuser.bean.KeyWordsBean;
import com.fenvorio.econuser.bean.NewsBean;
import com.fenvorio.econuser.bean.NewsInfoListResultBean;
import com.fenvorio.econuser.task.ArticleTagListTask;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleActivity extends BaseActivity {

	EditText searchInput;// 输入框
	TextView searchButton;
	ImageView leftButton;

	private ImageView emptyImage;

	RelativeLayout keywordLayout;
	GridView keywordGrid;
	List<KeyWordsBean> keywords;
	KeyWordsAdapter keywordAdapter;

	PulldownListView listView;
	List<NewsBean> news;
	private NewsAdapter newsAdapter;

	protected int page;// 页码
	public static final String SEARCH_KEY_EXTRA = "searchKey";

	protected String lastQuery;
	boolean isRefresh;

	String keyword;

	private View.OnClickListener clickListener = new SearchClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_ariticle);
		initView();
		// Must follow initView, because it uses keywordGrid, which initView looks up.
		setupKeywords();
	}

	private void setupKeywords() {
		loadKeywords();
		keywordGrid.setOnItemClickListener(new SearchKeyWordClickListener(
				this));
	}

	private void loadKeywords() {
		ArticleTagListTask task = new ArticleTagListTask(this, "0");
		task.execute();
		task.setListener(new SearchArticleLabelCallback(this));
		task.setShowDialog(false);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		leftButton = (ImageView) findViewById(R.id.title_bar_left);
		leftButton.setImageResource(R.drawable.btn_back_selector);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(clickListener);
		searchButton = (TextView) findViewById(R.id.searchBtn);
		searchInput = (EditText) findViewById(R.id.searchKey);
		searchButton.setOnClickListener(clickListener);
		emptyImage = (ImageView) findViewById(R.id.no_research_resultId);
		listView = (PulldownListView) findViewById(R.id.searchDoctorlistViewId);
		keywordLayout = (RelativeLayout) findViewById(R.id.keyWorldLayoutId);
		keywordGrid = (GridView) findViewById(R.id.searchKeyGridView);
		// Load-more is enabled from the start, so pulls can ask for further pages before the first
		// result arrives.
		listView.setPullLoadEnable(true);
		news = new ArrayList<NewsBean>();
		keywords = new ArrayList<KeyWordsBean>();
		keywordAdapter = new KeyWordsAdapter(this, keywords);
		newsAdapter = new NewsAdapter(news, this, listView);
		listView.setAdapter(newsAdapter);
		setupListView();
	}

	private void setupListView() {
		listView.setPulldownListViewListener(new SearchArticlePullListener(
				this));
		listView.setOnItemClickListener(new SearchArticleItemClickListener(
				this));
	}

	void showResult(NewsInfoListResultBean res) {
		// Reveals the list the first time results arrive if the layout had hidden it.
		if (View.GONE == listView.getVisibility()) {
			listView.setVisibility(View.VISIBLE);
		}
		if (null != res) {
			List<NewsBean> articles = res.getNewsBeanList();
			// On refresh the response replaces the list; an empty one shows the empty view.
			// Load-more appends whatever the response holds.
			if (isRefresh) {
				news.clear();
				if (articles != null && articles.size() > 0) {
					news.addAll(articles);
				} else {
					listView.setEmptyView(emptyImage);
				}
				newsAdapter.notifyDataSetChanged();
			} else {
				if (articles != null) {
					news.addAll(articles);
				}
				newsAdapter.notifyDataSetChanged();
			}
		} else {
			// A null response leaves the current items in place and only sets the empty view.
			listView.setEmptyView(emptyImage);
		}
	}

	/**
	 * Separate from showResult: it stops both indicators whichever one was running and sets the
	 * refresh label to the literal "刚刚".
	 */
	final void onRefreshDone() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
}
