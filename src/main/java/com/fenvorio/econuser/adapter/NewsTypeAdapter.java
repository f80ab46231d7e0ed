/*
 * Lists news type names from NewsTypeBean records using the shared single-text row layout, caching
 * the name TextView in a ViewHolder tag. It also keeps a selectedPosition index, starting at 0,
 * through a getter and a setter.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.NewsTypeBean;

import java.util.List;

/**
 * 资讯类型列表适配器
 * 
 */
public class NewsTypeAdapter extends BaseAdapter {

	private List<NewsTypeBean> newsTypes;
	private Context context;
	private int selectedPosition;

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Stores the index without notifying the list, so the caller decides when to redraw.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public NewsTypeAdapter(List<NewsTypeBean> newsTypes, Context context) {
		this.newsTypes = newsTypes;
		this.context = context;
	}

	@Override
	public int getCount() {
		return newsTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each bind sets only the name text; the row's background and selection marker stay as the
	 * layout defines them.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		if (convertView == null) {
			ViewHolder holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_text, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.itemContent);
			convertView.findViewById(R.id.selectedView);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		NewsTypeBean newsTypeBean = newsTypes.get(position);
		holder.nameText.setText(newsTypeBean.getName());
		return convertView;
	}

	class ViewHolder {
		public TextView nameText;
	}

}
