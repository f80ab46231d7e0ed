/*
 * Animates the main screen while a drawer slides. The left drawer grows and fades in as the
 * content shifts right and shrinks toward its left edge; a right drawer pushes the content left
 * and shrinks it toward its right edge.
 */
package com.fenvorio.econuser.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

class MainDrawerListener implements DrawerLayout.DrawerListener {
    final MainActivity activity;

    MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // content view get mContent
        View mContent = MainActivity.drawerLayout.getChildAt(0);
        // scale runs from 1 when closed to 0 when fully open, and content shrinks from 1.0 to 0.8.
        // At slideOffset 0.5, scale is 0.5, rightScale is 0.9, leftScale is 0.85 and the drawer
        // alpha is 0.8.
        float scale = 1 - slideOffset;
        float rightScale = 0.8f + scale * 0.2f;
        // Which side is sliding is decided by the drawer view's tag string rather than its
        // gravity.
        if (drawerView.getTag().equals("LEFT")) {
            float leftScale = 1 - 0.3f * scale;
            ViewHelper.setScaleX(drawerView, leftScale);
            ViewHelper.setScaleY(drawerView, leftScale);
            ViewHelper.setAlpha(drawerView, 0.6f + 0.4f * (1 - scale));
            // The content moves right by the drawer width times the slide offset, keeping it next
            // to the opening drawer.
            ViewHelper.setTranslationX(mContent, drawerView.getMeasuredWidth() * (1 - scale));
            // A left-edge pivot, vertically centred, keeps the shrinking content attached to the
            // drawer's edge.
            ViewHelper.setPivotX(mContent, 0.0f);
            ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight() / 2);
            mContent.invalidate();
            ViewHelper.setScaleX(mContent, rightScale);
            ViewHelper.setScaleY(mContent, rightScale);
        } else {
            // For the other drawer the content moves left instead and pivots on its right edge.
            ViewHelper.setTranslationX(mContent, -drawerView.getMeasuredWidth() * slideOffset);
            ViewHelper.setPivotX(mContent, mContent.getMeasuredWidth());
            ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight() / 2);
            mContent.invalidate();
            ViewHelper.setScaleX(mContent, rightScale);
            ViewHelper.setScaleY(mContent, rightScale);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
