/*
 * Delivers a loaded institution image to the InstitutionAdapter list row whose ImageView is tagged
 * with the same URL.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class InstitutionImageCallback implements DrawableLoader.LoadCallback{
	final InstitutionAdapter adapter;
	InstitutionImageCallback(InstitutionAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onDrawableLoaded(Drawable drawable, String imageUrl) {
		// A null lookup means no row still carries this URL, and a null drawable leaves the
		// current image.
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(imageUrl);
		if(imageView != null && drawable!= null){
			imageView.setImageDrawable(drawable);
		}
	}
}
