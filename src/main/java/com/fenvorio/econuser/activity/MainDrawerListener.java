package com.fenvorio.econuser.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.nineoldandroids.b.a_2;

class MainDrawerListener implements DrawerLayout.b {
    final MainActivity activity;

    MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View drawerView) {
    }

    @Override
    public void a(int newState) {
    }

    @Override
    public void a(View drawerView, float slideOffset) {
        // content view get mContent
        View mContent = MainActivity.drawerLayout.getChildAt(0);
        float scale = 1 - slideOffset;
        float rightScale = 0.8f + scale * 0.2f;
        if (drawerView.getTag().equals("LEFT")) {
            float leftScale = 1 - 0.3f * scale;
            a_2.g(drawerView, leftScale);
            a_2.h(drawerView, leftScale);
            a_2.a(drawerView, 0.6f + 0.4f * (1 - scale));
            a_2.i(mContent, drawerView.getMeasuredWidth() * (1 - scale));
            a_2.b(mContent, 0.0f);
            a_2.c(mContent, mContent.getMeasuredHeight() / 2);
            mContent.invalidate();
            a_2.g(mContent, rightScale);
            a_2.h(mContent, rightScale);
        } else {
            a_2.i(mContent, -drawerView.getMeasuredWidth() * slideOffset);
            a_2.b(mContent, mContent.getMeasuredWidth());
            a_2.c(mContent, mContent.getMeasuredHeight() / 2);
            mContent.invalidate();
            a_2.g(mContent, rightScale);
            a_2.h(mContent, rightScale);
        }
    }

    @Override
    public void b(View drawerView) {
    }
}
