/*
 * Receives a finished image load and shows the drawable in the list row whose ImageView carries
 * the same URL as its tag.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

//在线会诊的回调方法
class ConsultImageCallback implements DrawableLoader.LoadCallback{
	
	final PhoneConsultAdapter adapter;
	ConsultImageCallback(PhoneConsultAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onDrawableLoaded(Drawable drawable, String imageUrl) {
		
		// The lookup finds nothing once that row has been reused for another URL, so a late result
		// is dropped.
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(imageUrl);
		if(imageView != null && drawable!= null){
			imageView.setImageDrawable(drawable);
		}
	}
}
