/*
 * Sets a loaded drawable on SetFragment's static userImage view; a null drawable leaves the
 * current image in place.
 */
package com.fenvorio.econuser.fragment;

import android.graphics.drawable.Drawable;

import com.fenvorio.econuser.util.DrawableLoader;

class SetFragmentAvatarCallback implements DrawableLoader.LoadCallback {
    SetFragmentAvatarCallback() {
    }

    @Override
    public void onDrawableLoaded(Drawable drawable, String imageUrl) {
        if (drawable != null) {
            SetFragment.userImage.setImageDrawable(drawable);
        }
    }
}
