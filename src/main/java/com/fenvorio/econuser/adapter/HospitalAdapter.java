/*
 * Lists hospital names and highlights one row as selected. The row at selectedPosition gets a
 * white background and a visible marker; every other row gets a gray background and a hidden
 * marker. selectedPosition is an int field that starts at 0, so the first hospital is highlighted
 * until the caller sets another position.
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
import com.fenvorio.econuser.bean.HospitalBean;

import java.util.List;

/**
 * 医院列表适配器
 * 
 */
public class HospitalAdapter extends BaseAdapter {

	private List<HospitalBean> hospitals;
	private Context context;
	private int selectedPosition;

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Only stores the index, so the caller must call notifyDataSetChanged for the highlight to
	 * move. A value outside 0 to count-1, such as -1, leaves no row highlighted.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public HospitalAdapter(List<HospitalBean> hospitals, Context context) {
		this.hospitals = hospitals;
		this.context = context;
	}

	@Override
	public int getCount() {
		return hospitals.size();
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
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		if (convertView == null) {
			ViewHolder holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_text, null);
			holder.rootLayout = (LinearLayout) convertView
					.findViewById(R.id.rootLayout);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.itemContent);
			holder.selectedView = convertView.findViewById(R.id.selectedView);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		HospitalBean hospitalBean = hospitals.get(position);
		holder.contentText.setText(hospitalBean.getHospitalName());
		// Both branches set the background and the marker, because a recycled row may still carry
		// the selected styling from an earlier position.
		if (position == selectedPosition) {
			holder.rootLayout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
			holder.selectedView.setVisibility(View.VISIBLE);
		} else {
			holder.selectedView.setVisibility(View.INVISIBLE);
			holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
		}
		return convertView;
	}

	class ViewHolder {
		public TextView contentText;
		private LinearLayout rootLayout;
		private View selectedView;
	}

}
