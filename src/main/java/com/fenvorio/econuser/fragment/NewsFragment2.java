/*
 * Builds the news tab pager from the rows of the local news_type table, one NewsTypeBean per row,
 * and ties a TabPageIndicator to it. newsTypes and currentIndex are static, so getCurrentNewsType
 * works without a fragment instance. NewsPageChangeListener keeps currentIndex on the tab being
 * shown.
 */
package com.fenvorio.econuser.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvorio.econuser.EconApplication;
import com.fenvorio.econuser.R;
import com.fenvorio.econuser.adapter.NewsPagerAdapter;
import com.fenvorio.econuser.bean.NewsTypeBean;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻分类标签页
 *
 */
public class NewsFragment2 extends BaseFragment {

	private ViewPager viewPager;
	private TabPageIndicator tabIndicator;
	private NewsPagerAdapter adapter;
	
	/**
	 * Shared by all instances; each initViews and each setNewsTypes call replaces it.
	 */
	private static List<NewsTypeBean> newsTypes;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
    		Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_news, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	protected void initViews() {
		viewPager = (ViewPager) getActivity().findViewById(R.id.pager);
		tabIndicator = (TabPageIndicator) getActivity().findViewById(R.id.indicator);
		// Keeps up to three pages on each side of the current one alive instead of recreating
		// them.
		viewPager.setOffscreenPageLimit(3);
		
		newsTypes = new ArrayList<NewsTypeBean>();
		// There is no selection or sort order, so every row is read in whatever order the database
		// returns.
		Cursor cursor = EconApplication.getInstance().getResourceManager().query("news_type", 
				new String[]{"type_id","type_name"},
				null, 
				null, 
				null, null, null);
		if(cursor != null){
			// On an empty cursor isAfterLast is already true, so the loop adds nothing and the
			// pager gets an empty list.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				NewsTypeBean bean = new NewsTypeBean();
				bean.setId(cursor.getString(cursor.getColumnIndex("type_id")));
				bean.setName(cursor.getString(cursor.getColumnIndex("type_name")));
				newsTypes.add(bean);
				cursor.moveToNext();
			}
			cursor.close();
		}
		
		adapter = new NewsPagerAdapter(getChildFragmentManager(), newsTypes, getActivity());
		viewPager.setAdapter(adapter);
		tabIndicator.setViewPager(viewPager);//这一行代码必须在给 viewPager设置adapter的下面
		// Starts on the first tab, and currentIndex is reset to 0 to match it.
		tabIndicator.setCurrentItem(0);
		currentIndex = 0;
		tabIndicator.setOnPageChangeListener( new NewsPageChangeListener(this));
	}
	
	static int currentIndex = 0;
	
	/**
	 * Returns null while the list is missing or empty, and otherwise the entry at currentIndex.
	 */
	public static NewsTypeBean getCurrentNewsType(){
		if(newsTypes != null && newsTypes.size() > 0){
			return newsTypes.get(currentIndex);
		}
		else
			return null;
	}


	@Override
	public void loadData() {
		
	}

	@Override
	public void clearData() {
		
	}

	public List<NewsTypeBean> getNewsTypes() {
		return newsTypes;
	}

	/**
	 * Assigns the static list that getCurrentNewsType reads; the adapter is not told of the
	 * change.
	 */
	public void setNewsTypes(List<NewsTypeBean> newsTypes) {
		NewsFragment2.newsTypes = newsTypes;
	}

}
