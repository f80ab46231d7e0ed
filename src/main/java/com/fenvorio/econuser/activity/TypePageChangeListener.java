/*
 * Records the pager position in a static field of HealthPlanTypeListActivity.
 * TypeListClickListener reads that field to highlight the grid.
 */
package com.fenvorio.econuser.activity;

import android.support.v4.view.ViewPager;

class TypePageChangeListener implements ViewPager.OnPageChangeListener
{
    final HealthPlanTypeListActivity host;
    
    TypePageChangeListener(HealthPlanTypeListActivity host)
    {
        this.host = host;
    }
    
    @Override
    public void onPageSelected(int position)
    {
        HealthPlanTypeListActivity.selectedPosition = position;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // During a drag, ViewPager reports the leftmost visible page here, so the field can differ
        // from the selected page until scrolling settles.
        HealthPlanTypeListActivity.selectedPosition = position;
    }
    
    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
