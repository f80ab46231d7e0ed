/*
 * Sets MainActivity's left header button to the avatar drawable once DrawableLoader finishes.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.util.DrawableLoader;

class MainHeaderImageListener implements DrawableLoader.LoadCallback {
    final MainActivity activity;
    
    MainHeaderImageListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    
    @Override
    public void onDrawableLoaded(Drawable drawable, String url) {
        // A null drawable, as from a failed load, falls back to the bundled header_img_index
        // image.
        if (drawable != null) {
            activity.leftButton.setImageDrawable(drawable);
        } else {
            activity.leftButton.setImageResource(R.drawable.header_img_index);
        }
    }
}
