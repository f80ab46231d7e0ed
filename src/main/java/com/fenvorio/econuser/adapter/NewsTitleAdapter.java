/*
 * Feeds a grid of news category titles built from EconTypeBean names and highlights at most one of
 * them. The selected index lives in the adapter. setSelectedPosition only stores it, and getView
 * reads it when a cell is drawn, so the grid must be redrawn for a change to show.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.EconTypeBean;

import java.util.List;

/**
 * 新闻title 的adapter
 */
public class NewsTitleAdapter extends BaseAdapter {

	/**
	 * Index of the highlighted title; starting at 0 selects the first title, and a value outside
	 * 0..count-1 highlights none.
	 */
	private int selectedPosition = 0;

	private List<EconTypeBean> items;

	private Context context;

	public NewsTitleAdapter(List<EconTypeBean> items, Context context) {
		super();
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the EconTypeBean; callers wanting the bean index the
		// list they passed in.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsTitleHolder holder = null;
		// A new cell is inflated once and its TextView kept in the tag; recycled cells take it
		// from the holder instead of calling findViewById again.
		if (convertView == null) {
			holder = new NewsTitleHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.girdview_item_news_title, null);
			holder.newsTitle = (TextView) convertView.findViewById(R.id.newsTitle);
			convertView.setTag(holder);
		} else {
			holder = (NewsTitleHolder) convertView.getTag();
		}

		// 设置值
		EconTypeBean bean = items.get(position);
		holder.newsTitle.setText(bean.getName());
		// Both branches set colour and bold, because a recycled cell may still carry the highlight
		// from the row it showed before.
		if (position == selectedPosition) {
			holder.newsTitle.setTextColor(context.getResources().getColor(R.color.title_color));
			holder.newsTitle.getPaint().setFakeBoldText(true);
		} else {
			holder.newsTitle.setTextColor(context.getResources().getColor(android.R.color.black));
			holder.newsTitle.getPaint().setFakeBoldText(false);
		}

		return convertView;
	}

	/**
	 * gridview中新闻title 的holder
	 */
	class NewsTitleHolder {
		public TextView newsTitle;
	}
}
