/*
 * Sets an asynchronously loaded image as the header layout's background. A null drawable leaves
 * the current background in place.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;

import com.fenvorio.econuser.util.DrawableLoader;

/**
 * 辅助类图片异步加载的处理
 */
class DepartmentsIntroImageCallback implements DrawableLoader.LoadCallback {

    private final DepartmentsDetailsIntroductionActivity activity;

    DepartmentsIntroImageCallback(DepartmentsDetailsIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawableLoaded(Drawable drawable, String imageId) {
        if (drawable != null) {
            activity.headerLayout.setBackgroundDrawable(drawable);
        }
    }

}
