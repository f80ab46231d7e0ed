/*
 * Backs a grid of consult types in which each cell shows the type name, and the bean's checked
 * flag picks highlighted or plain colours. Cells are recycled through a holder stored as the
 * view's tag.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DCTypeBean;

import java.util.List;

public class ConsultTypeAdapter extends BaseAdapter {

	private List<DCTypeBean> types;
	private Context context;

	public ConsultTypeAdapter(List<DCTypeBean> types, Context context) {
		this.types = types;
		this.context = context;
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the DCTypeBean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsultTypeViewHolder ctvHolder = null;
		// Only a new cell is inflated and has its text view looked up; a recycled cell already
		// carries its holder as its tag.
		if (convertView == null) {
			ctvHolder = new ConsultTypeViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.girdview_item_dctype, null);

			ctvHolder.typeName = (TextView) convertView
					.findViewById(R.id.typeName);

			convertView.setTag(ctvHolder);
		} else {
			ctvHolder = (ConsultTypeViewHolder) convertView.getTag();
		}

		DCTypeBean type = types.get(position);

		ctvHolder.typeName.setText(type.getTypeName());
		// Both branches set the background and text colour, so a recycled cell never keeps the
		// highlight of the type it showed before.
		if (type.isChecked()) {
			ctvHolder.typeName.setBackgroundColor(context.getResources()
					.getColor(R.color.econ_theme_green));
			ctvHolder.typeName.setTextColor(context.getResources().getColor(
					R.color.white));
		} else {
			ctvHolder.typeName.setBackgroundColor(context.getResources()
					.getColor(R.color.index_bg_color));
			ctvHolder.typeName.setTextColor(context.getResources().getColor(
					android.R.color.black));
		}

		return convertView;
	}

	class ConsultTypeViewHolder {
		public TextView typeName;

	}
}
