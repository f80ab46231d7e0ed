/*
 * Feeds a grid of icon-and-caption cells from BaseBean items, where each item's content is the
 * caption and its id is turned into the icon's image resource.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.BaseBean;

import java.util.List;

/**
 * 网格布局项对应的适配器
 */
public class GridImageAdapter extends BaseAdapter {

	private List<BaseBean> items;
	private Context context;

	public GridImageAdapter(List<BaseBean> items, Context ctx) {
		this.items = items;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder vhHolder = null;
		// A new cell is inflated and its icon and caption are looked up once; recycled cells reuse
		// the holder in their tag.
		if (convertView == null) {
			vhHolder = new GridViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.girdview_item_conversation_other, null);
			vhHolder.icon = (ImageView) convertView
					.findViewById(R.id.gridViewIcon);
			vhHolder.desc = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(vhHolder);

		} else {
			vhHolder = (GridViewHolder) convertView.getTag();
		}

		// Every cell sets both caption and icon, so nothing carries over from a recycled cell.
		BaseBean item = items.get(position);
		// Integer.valueOf below needs the id to be decimal integer text; anything else throws
		// NumberFormatException before the icon is set.
		vhHolder.desc.setText(item.getContent());
		// the item id holds a drawable resource id
		vhHolder.icon.setImageResource(Integer.valueOf(item.getId()));

		return convertView;
	}

	class GridViewHolder {
		public ImageView icon;
		public TextView desc;
	}

}
