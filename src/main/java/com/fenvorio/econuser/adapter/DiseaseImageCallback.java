/*
 * Receives a loaded drawable together with its URL and sets it on whichever ImageView in the
 * adapter's grid carries that URL as its tag. Nothing happens when no view has the tag, for
 * example after its cell was reused, or when the drawable is null.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

class DiseaseImageCallback implements DrawableLoader.LoadCallback
{

	final DiseaseGridAdapter adapter;

	DiseaseImageCallback(DiseaseGridAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable, String instanceUrl)
	{
		ImageView imageView = (ImageView) adapter.gridView.findViewWithTag(instanceUrl);
		if (imageView != null && drawable != null)
		{
			imageView.setImageDrawable(drawable);
		}
	}

}
