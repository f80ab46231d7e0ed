/*
 * Fills a share grid from BaseBean items. Each bean's content becomes the label, and its id,
 * converted with Integer.valueOf, is used as the drawable resource for the icon. Cells are
 * recycled through ShareItemHolder kept in the view tag.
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
 * 分享的Grid中items的Adapter
 */
public class ShareGridAdapter extends BaseAdapter {

	private Context context;

	// 普通Bean
	private List<BaseBean> shareItems;

	public ShareGridAdapter(List<BaseBean> shareItems, Context context) {
		super();
		this.shareItems = shareItems;
		this.context = context;
	}

	@Override
	public int getCount() {
		return shareItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareItemHolder holder = null;

		// Inflate and look up views once per new cell; reused cells take them from the tag.
		if (convertView == null) {
			holder = new ShareItemHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.girdview_item_share, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.gridViewIcon);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (ShareItemHolder) convertView.getTag();
		}

		// 设置Item值
		BaseBean bean = shareItems.get(position);
		holder.desc.setText(bean.getContent());
		// The bean id must be a drawable resource id for the icon to resolve.
		holder.icon.setImageResource(Integer.valueOf(bean.getId()));

		return convertView;
	}

	/**
	 * Gridview 中item 分享的Holder
	 */
	class ShareItemHolder {
		// 分享的图标
		public ImageView icon;

		// 分享的名称
		public TextView desc;
	}
}
