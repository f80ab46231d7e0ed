/*
 * Delivers a loaded self-assessment image to the SelfRatedAdapter row whose ImageView tag equals
 * the URL.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class SelfRatedImageCallback implements DrawableLoader.LoadCallback{
    final SelfRatedAdapter adapter;
    SelfRatedImageCallback(SelfRatedAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onDrawableLoaded(Drawable drawable,String imageUrl){
        // A row reused for another URL has a different tag, so it is not found and keeps its
        // current image.
        ImageView imageView = (ImageView) adapter.listView.findViewWithTag(imageUrl);
        if (imageView != null && drawable!=null){
            imageView.setImageDrawable(drawable);
        }
    }
}
