/*
 * Receives finished picture loads from DrawableLoader and puts each drawable into the grid image
 * view whose tag equals the tag reported with the load. That tag is the URL set in
 * HealthFileDcPicAdapter.getView.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class PicLoadCallback implements DrawableLoader.LoadCallback {
    final HealthFileDcPicAdapter adapter;

    PicLoadCallback(HealthFileDcPicAdapter healthFileDcPicAdapter) {
        this.adapter = healthFileDcPicAdapter;
    }

    @Override // com.fenvorio.econuser.util.DrawableLoader.LoadCallback
    public void onDrawableLoaded(Drawable drawable, String tag) {
        // findViewWithTag returns null when no view in the grid carries the tag, such as after the
        // row was rebound to another URL, and the result is then dropped. A null drawable is
        // ignored too.
        ImageView iv = (ImageView) this.adapter.gridView.findViewWithTag(tag);
        if (iv != null && drawable != null) {
            iv.setImageDrawable(drawable);
        }
    }
}
