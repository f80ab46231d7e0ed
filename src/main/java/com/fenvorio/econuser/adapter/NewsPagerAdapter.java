/*
 * Supplies one NewsFragment page per NewsTypeBean, titled with that type's name.
 * FragmentPagerAdapter calls getItem only when it has no fragment for a position yet, so each
 * fragment's type is set right after it is created.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenvorio.econuser.bean.NewsTypeBean;
import com.fenvorio.econuser.fragment.NewsFragment;

import java.util.List;

/**
 * 文章分类页：每个分类一个 NewsFragment，标题为分类名
 */
public class NewsPagerAdapter extends FragmentPagerAdapter {

	private List<NewsTypeBean> newsTypes;
	private Context context;

	public NewsPagerAdapter(FragmentManager fm, List<NewsTypeBean> newsTypes, Context context) {
		super(fm);
		this.newsTypes = newsTypes;
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		NewsFragment fragment = NewsFragment.newInstance(context);
		fragment.setNewsType(newsTypes.get(position));
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return newsTypes.get(position).getName();
	}

	@Override
	public int getCount() {
		// The page count follows the list size, and an empty list gives no pages.
		return newsTypes.size();
	}

}
