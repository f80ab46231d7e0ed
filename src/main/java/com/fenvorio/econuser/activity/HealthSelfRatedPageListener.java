/*
 * Tracks which self-rated health page is showing by writing the static
 * HealthSelfRatedActivity.selectedPosition. The click listener reads that field when it opens the
 * popup.
 */
package com.fenvorio.econuser.activity;

import android.support.v4.view.ViewPager;

class HealthSelfRatedPageListener implements ViewPager.OnPageChangeListener {
    final HealthSelfRatedActivity activity;

    HealthSelfRatedPageListener(HealthSelfRatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // This also fires repeatedly during a drag, reporting the page on the left of the visible
        // pair, so the value can lag until onPageSelected runs.
        HealthSelfRatedActivity.selectedPosition = position;
    }

    @Override
    public void onPageSelected(int position) {
        HealthSelfRatedActivity.selectedPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
