/*
 * Keeps the static RecoveredVideoActivity.selectedIndex in step with the pager, so the type popup
 * can highlight the current page.
 */
package com.fenvorio.econuser.activity;

import android.support.v4.view.ViewPager;

class RecoveredVideoPageListener implements ViewPager.OnPageChangeListener {
	final RecoveredVideoActivity activity;

	RecoveredVideoPageListener(RecoveredVideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int arg0) {
		RecoveredVideoActivity.selectedIndex = arg0;

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// The index is also written on every scroll callback, using the position of the first page
		// being shown.
		RecoveredVideoActivity.selectedIndex = arg0;

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
