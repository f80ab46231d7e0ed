/*
 * Builds one pager page per EconTypeBean in the list it is given. The list size is the page count,
 * each entry's name is the tab title, and each page is a RecoveredVideoFragment handed that entry.
 * The adapter also implements the indicator's IconPagerAdapter and reports no icon for any page.
 */
package com.fenvorio.econuser.adapter;

import java.util.List;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenvorio.econuser.bean.EconTypeBean;
import com.fenvorio.econuser.fragment.RecoveredVideoFragment;
import com.viewpagerindicator.IconPagerAdapter;

public class RecoveredVideoPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

	private List<EconTypeBean> econTypes;
	private Context context;
	
	/**
	 * The list is kept by reference. Page count, titles and fragments all index into it, so it
	 * must not change without the pager being refreshed.
	 */
	public RecoveredVideoPagerAdapter(FragmentManager fm,List<EconTypeBean> econTypes,Context context) {
		super(fm);
		this.econTypes = econTypes;
		this.context = context;
	}

	//页面对应的Fragment
	@Override
	public Fragment getItem(int position) {
		// A new fragment is built on each call and given the type at this position.
		RecoveredVideoFragment fragment = RecoveredVideoFragment.newInstance(context);
		// Position runs from 0 to getCount() - 1 because the count is the list size; an index
		// outside that range makes List.get throw IndexOutOfBoundsException.
		EconTypeBean bean = econTypes.get(position);
		fragment.setEconType(bean);
		return fragment;
	}

	//页面标题
	@Override
	public CharSequence getPageTitle(int position) {
		return econTypes.get(position).getName();
	}

	//页面数量
	@Override
	public int getCount() {
		return econTypes.size();
	}

	//无图标
	@Override
	public int getIconResId(int index) {
		// Android never assigns 0 as a resource id, so returning it stands for no icon on every
		// page.
		return 0;
	}

}
