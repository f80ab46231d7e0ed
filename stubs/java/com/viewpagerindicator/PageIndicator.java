// Stand-in for ViewPagerIndicator's PageIndicator interface (the served jar lacks its resources).
package com.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
	/** Binds to the pager, which must have its adapter already. */
	void setViewPager(ViewPager view);

	void setCurrentItem(int item);

	/** The listener the indicator hands the pager's page changes on to. */
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/** Rebuilds the indicator from the adapter. */
	void notifyDataSetChanged();
}
