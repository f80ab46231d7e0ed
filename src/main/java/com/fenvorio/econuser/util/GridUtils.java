/*
 * Sizes a ListView or GridView to the full height of its content. It measures fresh adapter views
 * directly, then writes that height into the view's layout params.
 */
package com.fenvorio.econuser.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 嵌在ScrollView里的列表、网格：把高度设为全部内容的高度。
 */
public class GridUtils {

	/**
	 * 列表高度设为所有行高与分隔线之和
	 */
	public static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			height += measureHeight(adapter.getView(i, null, listView), listView.getWidth());
		}
		// Dividers sit only between rows. Three 100 px rows with a 2 px divider and 10 px top and
		// bottom padding give 300 + 4 + 20 = 324.
		height += listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		setHeight(listView, height + listView.getPaddingTop() + listView.getPaddingBottom());
	}

	/**
	 * 网格高度设为行数乘以行高，再加行间距
	 */
	public static void updateGridHeight(GridView gridView) {
		ListAdapter adapter = gridView.getAdapter();
		if (adapter == null) {
			return;
		}
		int columns = Math.max(gridView.getNumColumns(), 1);
		// Rounds up, so 7 items in 3 columns make 3 rows. Only the first item is measured, and
		// every row is taken to be that tall.
		int rows = (adapter.getCount() + columns - 1) / columns;
		int height = 0;
		if (rows > 0) {
			int rowHeight = measureHeight(adapter.getView(0, null, gridView), gridView.getWidth() / columns);
			height = rows * rowHeight + (rows - 1) * gridView.getVerticalSpacing();
		}
		setHeight(gridView, height + gridView.getPaddingTop() + gridView.getPaddingBottom());
	}

	/**
	 * 同updateGridHeight
	 */
	public static void fixHeight(GridView gridView) {
		updateGridHeight(gridView);
	}

	private static int measureHeight(View item, int width) {
		// Before layout the width is 0, so the item is then measured with no width limit.
		int widthSpec = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return item.getMeasuredHeight();
	}

	private static void setHeight(View view, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// Without layout params the computed height is not applied.
		if (params == null) {
			return;
		}
		params.height = height;
		view.setLayoutParams(params);
	}
}
