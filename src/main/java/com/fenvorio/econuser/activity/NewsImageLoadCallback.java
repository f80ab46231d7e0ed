/*
 * Shows a loaded image in the news screen's videoImage view when the drawable loader finishes.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;

import com.fenvorio.econuser.util.DrawableLoader.LoadCallback;

class NewsImageLoadCallback implements LoadCallback {

    final NewsInfoDetailsBrowserActivity activity;

    NewsImageLoadCallback(NewsInfoDetailsBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawableLoaded(Drawable drawable, String url) {
        // When the drawable is null the view keeps its current image, and the url argument is not
        // used.
        if (drawable != null) {
            activity.videoImage.setImageDrawable(drawable);
        }
    }
}
