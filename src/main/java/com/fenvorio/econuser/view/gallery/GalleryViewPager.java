/*
 * A ViewPager that tells a listener which page was tapped; the pages made by GalleryPagerAdapter
 * call the package-private itemClicked, which passes the tapped view and its position on when a
 * listener is set.
 */
package com.fenvorio.econuser.view.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片浏览的ViewPager：点击某一页时通知监听器。
 */
public class GalleryViewPager extends ViewPager {

	/**
	 * 图片点击监听器
	 */
	public static interface OnItemClickListener {
		public void onItemClicked(View view, int position);
	}

	private OnItemClickListener onItemClickListener;

	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Passing null stops tap notices.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	/**
	 * Called by GalleryPagerAdapter when a page is tapped.
	 */
	void itemClicked(View view, int position) {
		if (onItemClickListener != null) {
			onItemClickListener.onItemClicked(view, position);
		}
	}
}
