/*
 * Like ImageTagCallback, finds the conversation image view by its key tag. It also resizes the
 * view to the drawable's minimum size, scaled by screen density, before showing the image.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvorio.econuser.util.DrawableLoader;

class ImageTagSizingCallback implements DrawableLoader.LoadCallback {
	final ConversationAdapter adapter;

	ImageTagSizingCallback(ConversationAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable, String key) {
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(key);
		if (imageView != null && drawable != null) {
			float density = adapter.activity.getResources().getDisplayMetrics().density;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
			// For example, a 100×80 drawable at density 2.0 gets a 200×160 pixel view, and the int
			// casts drop fractions. The cast above needs the view's parent to be a RelativeLayout.
			params.height = (int) (drawable.getMinimumHeight() * density);
			params.width = (int) (drawable.getMinimumWidth() * density);
			imageView.setLayoutParams(params);
			imageView.setImageDrawable(drawable);
		}
	}
}
