/*
 * Lists NewsTypeBean names as rows and marks the selected row with a gray background, giving every
 * other row the other background color. getView inflates each row once and keeps its root layout
 * and text view in a NewsTypeViewHolder stored as the row's tag. It rebinds the name and
 * background on every call and reads selectedPosition afresh each time.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.NewsTypeBean;

import java.util.List;

public class FreeClinicDepartmentAdapter extends BaseAdapter {

	/**
	 * Defaults to 0, so the first row is highlighted until another position is set.
	 */
	private int selectedPosition;
	private List<NewsTypeBean> newsTypes;
	private Context context;
	
	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Stores the index only. Call notifyDataSetChanged for the highlight to move.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	
	public FreeClinicDepartmentAdapter(List<NewsTypeBean> newsTypes, Context context) {
		this.newsTypes = newsTypes;
		this.context = context;
	}

	/**
	 * Swaps the list without a refresh. selectedPosition is kept and may point past the new list's
	 * end.
	 */
	public void setNewsTypes(List<NewsTypeBean> newsTypes) {
		this.newsTypes = newsTypes;
	}

	@Override
	public int getCount() {
		// Reads the list current at call time, so after setNewsTypes the count follows the new
		// list the next time the view asks.
		return newsTypes.size();
	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		// Ids are positions, so they shift when setNewsTypes swaps the list.
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		NewsTypeViewHolder viewHolder;
		if (view == null) {
			viewHolder = new NewsTypeViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.list_item_city, null);
			viewHolder.rootLayout = (LinearLayout)view.findViewById(R.id.rootLayout);
			viewHolder.itemContent = (TextView) view.findViewById(R.id.itemContent);
			view.findViewById(R.id.selectedView_city);

			view.setTag(viewHolder);
		} else {
			viewHolder = (NewsTypeViewHolder) view.getTag();
		}

		// The position must be below the list's size, or get throws.
		NewsTypeBean newsType = newsTypes.get(position);
		viewHolder.itemContent.setText(newsType.getName());
		
		// Both branches set the background, so a recycled view never carries the highlight to
		// another position.
		if (position == selectedPosition) {
			// With selectedPosition at its default of 0, row 0 is gray and all other rows use the
			// other color.
			viewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(
					R.color.bg_gray));
		}
		else
		{
			viewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(
					R.color.whtite));
		}
		return view;
	}

	class NewsTypeViewHolder {
		private LinearLayout rootLayout = null;
		public TextView itemContent = null;

	}
}
