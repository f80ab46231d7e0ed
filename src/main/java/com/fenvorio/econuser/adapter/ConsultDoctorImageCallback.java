/*
 * Receives asynchronous DrawableLoader results for ConsultAdapter rows and writes each drawable
 * into the ImageView in the adapter's pulldownListView that is tagged with the matching URL.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

/**
 * Sets a loaded doctor picture on the list view whose tag still equals the URL. Rows since rebound
 * to another URL are skipped.
 */
class ConsultDoctorImageCallback implements DrawableLoader.LoadCallback {
    final ConsultAdapter adapter;

    ConsultDoctorImageCallback(ConsultAdapter consultAdapter) {
        this.adapter = consultAdapter;
    }

    @Override // com.fenvorio.econuser.util.DrawableLoader.LoadCallback
    public void onDrawableLoaded(Drawable drawable, String tag) {
        ImageView iv = (ImageView) this.adapter.pulldownListView.findViewWithTag(tag);
        // A null drawable leaves the row's current picture in place.
        if (iv != null && drawable != null) {
            iv.setImageDrawable(drawable);
        }
    }
}
