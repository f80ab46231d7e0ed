/*
 * Copies the pager position into NewsFragment2.currentIndex, both while a page is being dragged
 * and once a page is selected, so getCurrentNewsType follows the tab being shown.
 */
package com.fenvorio.econuser.fragment;

import android.support.v4.view.ViewPager;

class NewsPageChangeListener implements ViewPager.OnPageChangeListener{
	
	final NewsFragment2 fragment;
	
	NewsPageChangeListener(NewsFragment2 f){
		fragment = f;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		fragment.currentIndex =position;
	}

	@Override
	public void onPageSelected(int position) {
		fragment.currentIndex =position;
	}

}
