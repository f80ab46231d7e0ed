/*
 * Shows one page of the guide pager. The caller sets a position before the view is built, and
 * onCreateView picks the background for pages 0 to 2. On page 2 only, it fades in a button that
 * marks the guide as seen and opens login. onDestroyView recycles the image's bitmap when one is
 * present.
 */
package com.fenvorio.econuser.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.LoginActivity;
import com.fenvorio.econuser.util.UserPrefs;

public class GuidePageFragment extends Fragment{
	/**
	 * Must be set with setPosition before onCreateView; any value other than 0, 1 or 2 leaves the
	 * image with no background and the button hidden.
	 */
	private int position;
	private ImageView guideImage;
	private ImageView experienceButton;

	public void setPosition(int position) {
		this.position = position;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_guide_page_item, container, false);
		
		guideImage = (ImageView) v.findViewById(R.id.guideImg);
		experienceButton = (ImageView) v.findViewById(R.id.experience);

		experienceButton.setVisibility(View.GONE);
		if (position == 0) {
			guideImage.setBackgroundResource(R.drawable.guide1);
		}
		else if (position == 1) {
			guideImage.setBackgroundResource(R.drawable.guide2);
		}
		else if (position == 2) {
			guideImage.setBackgroundResource(R.drawable.guide3);
			Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_reverse);
			experienceButton.startAnimation(fadeInAnimation);
			experienceButton.setVisibility(View.VISIBLE);
			experienceButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// is_first is written false before login starts, and finishing the host
					// activity drops the guide from the back stack.
					UserPrefs.getInstance(getActivity()).putBoolean("is_first", false);
        	        Intent intent = new Intent(getActivity(), LoginActivity.class);
		        	startActivity(intent);
		        	getActivity().finish();
				}
			});
		}
		
		return v;
	}

	@Override
	public void onActivityCreated(Bundle outState) {
		super.onActivityCreated(outState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Only a BitmapDrawable whose bitmap exists and is not yet recycled gets recycled; other
		// drawables or null are left alone.
		Drawable drawable = guideImage.getDrawable();
		if (drawable instanceof BitmapDrawable) {
			Bitmap b = ((BitmapDrawable) drawable).getBitmap();
			if (b!=null) {
				if (!b.isRecycled()) {
					b.recycle();
				}
			}
		}
	}
}
