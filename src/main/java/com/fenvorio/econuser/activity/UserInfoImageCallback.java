/*
 * Puts a loaded avatar drawable into the user info screen's image view.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;

import com.fenvorio.econuser.util.DrawableLoader;

/**
 * 头像回调，获得图片后在界面上显示
 */
class UserInfoImageCallback implements DrawableLoader.LoadCallback {
    final UserInfoActivity activity;

    UserInfoImageCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawableLoaded(Drawable drawable, String key) {
        // A null drawable leaves the current image in place, and the key is not used.
        if(drawable != null) {
            activity.userImg.setImageDrawable(drawable);
        }
    }
}
