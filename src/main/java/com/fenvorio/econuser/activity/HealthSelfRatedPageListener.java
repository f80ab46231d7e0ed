package com.fenvorio.econuser.activity;

import android.support.v4.view.ViewPager;

class HealthSelfRatedPageListener implements ViewPager.f {
    final HealthSelfRatedActivity activity;

    HealthSelfRatedPageListener(HealthSelfRatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
        HealthSelfRatedActivity.selectedPosition = position;
    }

    @Override
    public void a(int position) {
        HealthSelfRatedActivity.selectedPosition = position;
    }

    @Override
    public void b(int state) {
    }
}
