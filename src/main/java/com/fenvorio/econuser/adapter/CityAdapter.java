/*
 * Lists city entries as rows showing each entry's name. The row whose index equals
 * selectedPosition gets a white background and a visible marker, while the others get a gray
 * background and a hidden marker.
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

public class CityAdapter extends BaseAdapter {
	private Context context;
	private List<NewsTypeBean> cities; // 城市目录集合
	/**
	 * Defaults to 0, so the first row is highlighted until a caller sets another index; an index
	 * outside the list highlights no row.
	 */
	private int selectedPosition;

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public CityAdapter(List<NewsTypeBean> cities, Context context) {
		super();
		this.cities = cities;
		this.context = context;
	}

	/**
	 * Only swaps the list reference; the caller must call notifyDataSetChanged for the rows to
	 * redraw.
	 */
	public void setCities(List<NewsTypeBean> cities) {
		this.cities = cities;
	}

	@Override
	public int getCount() {

		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself rather than the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder = null;
		if (convertView == null) {
			holder = new CityViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.list_item_city, null);
			holder.rootLayout = (LinearLayout) convertView
					.findViewById(R.id.rootLayout);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.itemContent);
			holder.selectedView = (View) convertView
					.findViewById(R.id.selectedView_city);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		NewsTypeBean bean = cities.get(position);
		holder.contentText.setText(bean.getName());

		// Both branches set the background and the marker, since a recycled row still carries the
		// previous row's state.
		if (position == selectedPosition) {
			holder.rootLayout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
			holder.selectedView.setVisibility(View.VISIBLE);
		} else {
			holder.selectedView.setVisibility(View.INVISIBLE);
			holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
		}
		return convertView;
	}

	class CityViewHolder {
		private LinearLayout rootLayout = null;
		public TextView contentText = null;
		private View selectedView = null;
	}
}
