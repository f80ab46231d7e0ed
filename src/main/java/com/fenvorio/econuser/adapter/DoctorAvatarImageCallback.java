/*
 * Receives DrawableLoader results for DoctorAdapter rows and puts each avatar into the ImageView
 * of adapter.listView whose tag equals the loaded URL.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

/**
 * Sets a loaded avatar only if a view in the list still carries the URL as its tag. A recycled or
 * missing view is skipped.
 */
class DoctorAvatarImageCallback implements DrawableLoader.LoadCallback
{

	final DoctorAdapter adapter;

	DoctorAvatarImageCallback(DoctorAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable, String instanceUrl)
	{
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(instanceUrl);
		// A null drawable is ignored, so the view keeps whatever image it showed.
		if (imageView != null && drawable != null)
		{
			imageView.setImageDrawable(drawable);
		}
	}

}
