/*
 * Feeds a ViewPager one ImageView per URL, making it in instantiateItem and removing it in
 * destroyItem; the view is itself the page key. Images come from DrawableLoader with the
 * "gallery/" folder, and a tap is passed to the container when that is a GalleryViewPager.
 */
package com.fenvorio.econuser.view.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

/**
 * 图片浏览适配器：每页一张网络图片，通过DrawableLoader加载。
 */
public class GalleryPagerAdapter extends PagerAdapter {

	private Context context;
	private List<String> urls;

	public GalleryPagerAdapter(Context context, List<String> urls) {
		this.context = context;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		// The page count follows the list size; a changed list needs notifyDataSetChanged for the
		// pager to see it.
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		final ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is fixed when the page is built and reported as is.
				if (container instanceof GalleryViewPager) {
					((GalleryViewPager) container).itemClicked(v, position);
				}
			}
		});
		// A cached image shows at once; otherwise it shows when the download ends.
		Drawable drawable = DrawableLoader.getInstance().loadDrawable(urls.get(position), "gallery/", null,
				new DrawableLoader.LoadCallback() {
					@Override
					public void onDrawableLoaded(Drawable loaded, String url) {
						// A null result leaves the page blank.
						if (loaded != null) {
							imageView.setImageDrawable(loaded);
						}
					}
				});
		if (drawable != null) {
			imageView.setImageDrawable(drawable);
		}
		container.addView(imageView);
		// Returning the view itself is what makes the identity check in isViewFromObject match.
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
