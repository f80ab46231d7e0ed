/*
 * Supplies a ViewPager with three guide pages, one GuidePageFragment per position. The pager asks
 * getItem for a page, and the adapter builds a fresh fragment told its position. The indicator
 * reads getIconResId, which gives the same value for every tab.
 */
package com.fenvorio.econuser.adapter;

import android.support.v4.app.Fragment;

import com.fenvorio.econuser.fragment.GuidePageFragment;

/**
 * 按位置创建GuidePageFragment页面的适配器
 */
public class ConsultPagerAdapter extends android.support.v4.app.FragmentPagerAdapter implements
		com.viewpagerindicator.IconPagerAdapter {

	/**
	 * Only the array's length is read, so getCount() returns 3.
	 */
	private int[] tabIds = { 1, 2, 3 };

	public ConsultPagerAdapter(android.support.v4.app.FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return tabIds.length;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls getItem only when it holds no fragment for this position, so
		// a new instance each call is expected.
		GuidePageFragment newsFragment = new GuidePageFragment();
		newsFragment.setPosition(position);
		return newsFragment;
	}

	@Override
	public int getIconResId(int position) {
		return 0;
	}

}
