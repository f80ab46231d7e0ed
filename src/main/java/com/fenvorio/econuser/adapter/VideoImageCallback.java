/*
 * Puts a loaded video thumbnail into the RecoveredVideoAdapter row tagged with the same URL, or
 * resets that row to the default image when no drawable came back.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.util.DrawableLoader;

class VideoImageCallback implements DrawableLoader.LoadCallback{
	final RecoveredVideoAdapter adapter;
	VideoImageCallback(RecoveredVideoAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onDrawableLoaded(Drawable drawable, String imageUrl) {
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(imageUrl);
		if(imageView != null && drawable!= null){
			imageView.setImageDrawable(drawable);
		}else if(imageView != null && drawable== null){
			imageView.setImageResource(R.drawable.default_information);
		}
	}
}
