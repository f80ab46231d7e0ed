/*
 * Lists setting entries from SetBean, each with an icon resource and a text. Every text is painted
 * black or white depending on the flag fixed at construction. Views are recycled through
 * SettingItemHolder kept in the tag.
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
import com.fenvorio.econuser.bean.SetBean;

import java.util.List;

/**
 * 设置项Adapter
 */
public class SettingItemAdapter extends BaseAdapter {

	private Context context;

	// Bean对象
	private List<SetBean> items;

	// 是否设置字体颜色为白色
	private boolean whiteText;

	public SettingItemAdapter(List<SetBean> items, Context context, boolean whiteText) {
		super();
		this.items = items;
		this.context = context;
		this.whiteText = whiteText;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the SetBean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SettingItemHolder holder = null;

		// Inflate and look up views only for a new row; recycled rows reuse the holder from their
		// tag.
		if (convertView == null) {
			holder = new SettingItemHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_set, null);
			holder.itemIcon = (ImageView) convertView.findViewById(R.id.itemImg);
			holder.itemDesc = (TextView) convertView.findViewById(R.id.ItemDesc);
			convertView.setTag(holder);
		} else {
			holder = (SettingItemHolder) convertView.getTag();
		}

		// 设置item值
		SetBean bean = items.get(position);
		// Expects a drawable resource id from the bean.
		holder.itemIcon.setImageResource(bean.getItemIconResId());
		holder.itemDesc.setText(bean.getItemDesc());
		// Colour is set on each bind, since a freshly inflated row would otherwise keep the colour
		// from the layout.
		if (!whiteText) {
			holder.itemDesc.setTextColor(context.getResources().getColor(android.R.color.black));
		} else {
			holder.itemDesc.setTextColor(context.getResources().getColor(android.R.color.white));
		}

		return convertView;
	}

	/**
	 * 设置界面ListView的Item
	 */
	class SettingItemHolder {
		// 设置项图标
		private ImageView itemIcon;

		// 设置项中的描述
		public TextView itemDesc;
	}
}
