/*
 * Fills a menu list in which each MyEconItemBean gives a row its icon resource, title and
 * description. Rows are inflated once with the activity's inflater, and their three child views
 * are cached in a MyEconHolder set as the tag. Every getView rebinds all three fields, so a
 * recycled row never keeps old text or icons.
 */
package com.fenvorio.econuser.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.MyEconItemBean;

import java.util.List;

/**
 * "我的"菜单Adapter
 */
public class MyEconAdapter extends BaseAdapter {

	private List<MyEconItemBean> items;
	private FragmentActivity activity;

	public MyEconAdapter(List<MyEconItemBean> items, FragmentActivity activity) {
		super();
		this.items = items;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The items list is read live, and its size decides how many rows the menu shows.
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
		MyEconHolder holder = null;
		if (convertView == null) {
			holder = new MyEconHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_my_econ, null);
			holder.itemIcon = (ImageView) convertView.findViewById(R.id.itemImg);
			holder.itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
			holder.itemDesc = (TextView) convertView.findViewById(R.id.ItemDesc);
			convertView.setTag(holder);
		} else {
			holder = (MyEconHolder) convertView.getTag();
		}

		MyEconItemBean bean = items.get(position);
		// getItemIconResId must be a valid drawable resource id, because setImageResource loads it
		// directly.
		holder.itemIcon.setImageResource(bean.getItemIconResId());
		holder.itemTitle.setText(bean.getItemTitle());
		holder.itemDesc.setText(bean.getItemDesc());

		return convertView;
	}

	class MyEconHolder {
		public ImageView itemIcon;
		public TextView itemTitle;
		public TextView itemDesc;
	}
}
