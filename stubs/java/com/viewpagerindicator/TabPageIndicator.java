// Stand-in for ViewPagerIndicator's TabPageIndicator (the served jar lacks its resources): a
// scrolling row of tabs titled from the adapter's getPageTitle, with the icon from
// IconPagerAdapter.getIconResId(int) when the adapter has one. It follows and sets the pager's page.
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {
	private static final ColorStateList TAB_TEXT = new ColorStateList(
			new int[][] { { android.R.attr.state_selected }, {} }, new int[] { 0xFF2A8FD8, 0xFF555555 });

	private final LinearLayout tabLayout;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int selectedIndex;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setViewPager(ViewPager view) {
		if (viewPager == view) {
			return;
		}
		if (view.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(null);
		}
		viewPager = view;
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int count = adapter.getCount();
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			CharSequence title = adapter.getPageTitle(i);
			tab.setText(title == null ? "" : title);
			tab.setTextColor(TAB_TEXT);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			if (adapter instanceof IconPagerAdapter) {
				tab.setCompoundDrawablesWithIntrinsicBounds(((IconPagerAdapter) adapter).getIconResId(i), 0, 0, 0);
			}
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(index);
				}
			});
			tabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		setCurrentItem(Math.min(selectedIndex, Math.max(count - 1, 0)));
		requestLayout();
	}

	@Override
	public void setCurrentItem(int item) {
		if (viewPager == null) {
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		selectedIndex = item;
		viewPager.setCurrentItem(item);
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			View tab = tabLayout.getChildAt(i);
			tab.setSelected(i == item);
			if (i == item) {
				final View selected = tab;
				post(new Runnable() {
					@Override
					public void run() {
						smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
					}
				});
			}
		}
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentItem(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
