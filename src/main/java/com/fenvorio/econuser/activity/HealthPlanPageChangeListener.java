/*
 * Keeps the banner's indicator dots in step with adPager: only page selection matters, and the two
 * scroll callbacks do nothing.
 */
package com.fenvorio.econuser.activity;

import android.support.v4.view.ViewPager;

import com.fenvorio.econuser.R;

class HealthPlanPageChangeListener implements ViewPager.OnPageChangeListener {
  final HealthPlanActivity activity;

  HealthPlanPageChangeListener(HealthPlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {

  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {

  }

  @Override
  public void onPageSelected(int arg0) {
    // highlight the dot of the selected page
    for (int i = 0; i < activity.dots.length; i++) {
      // After the loop, the dot at the selected index has point_gray and every other dot has
      // point_unselect; dots needs an entry for every page index.
      activity.dots[arg0].setBackgroundResource(R.drawable.point_gray);
      if (arg0 != i) {
        activity.dots[i].setBackgroundResource(R.drawable.point_unselect);
      }
    }
  }

}
