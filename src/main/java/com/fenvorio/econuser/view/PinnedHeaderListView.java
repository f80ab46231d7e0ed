/*
 * A ListView with a nested adapter contract for sectioned lists: the adapter says which flat
 * positions are headers, maps a position to its section, builds a section's header view with its
 * view type, and gives the total row count.
 */
package com.fenvorio.econuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * 分节列表。Its adapter (SectionedBaseAdapter) lays each section header out as an ordinary row
 * before the section's items.
 */
public class PinnedHeaderListView extends ListView {

	/**
	 * 分节适配器
	 */
	public static interface PinnedSectionedHeaderAdapter {
		/**
		 * position counts section headers and items together in one flat list.
		 */
		public boolean isSectionHeader(int position);

		public int getSectionForPosition(int position);

		public View getSectionView(int section, View convertView, ViewGroup parent);

		public int getHeaderViewType(int section);

		public int getCount();
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
