// Stand-in for ViewPagerIndicator's icon adapter interface, which the app's pager adapters
// implement.
package com.viewpagerindicator;

public interface IconPagerAdapter {
	/** The icon resource shown on the page's tab; 0 means none. */
	int getIconResId(int index);
}
