/*
 * Puts a loaded drawable into the image view given at construction.
 */
package com.fenvorio.econuser.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class ImageViewLoadCallback implements DrawableLoader.LoadCallback
{
    final HealthPlanActivity host;
    private final ImageView imageView;
    
    ImageViewLoadCallback(HealthPlanActivity host, ImageView imageView)
    {
        this.host = host;
        this.imageView = imageView;
    }
    
    @Override
    public void onDrawableLoaded(Drawable result, String path)
    {
        // Skips the update when the view or the drawable is null, so a failed load leaves the
        // current image in place.
        if (imageView != null && result != null)
        {
            imageView.setImageDrawable(result);
        }
    }
}
