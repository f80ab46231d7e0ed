/*
 * Binds ServiceLogBean entries to rows showing a date, a description, and an icon plus background
 * chosen by the entry's type. Rows are recycled through a holder stored in the view tag, so every
 * property that varies by row is set again on each getView call. The last row hides bottomLine.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.ServiceLogBean;

import java.util.List;

/**
 * 就诊趋势 内容的Adapter
 */
public class ServiceLogAdapter extends BaseAdapter {

	private List<ServiceLogBean> logs;

	private Context context;

	public ServiceLogAdapter(List<ServiceLogBean> logs, Context context) {
		super();
		this.logs = logs;
		this.context = context;
	}

	@Override
	public int getCount() {
		return logs.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position, not the bean.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceLogHolder holder = null;
		// Lookups run only when a row is first inflated; reused rows get all five views from the
		// holder in the tag.
		if (convertView == null) {
			holder = new ServiceLogHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_log, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.operIcon);
			holder.serviceDate = (TextView) convertView.findViewById(R.id.serviceDate);
			holder.serviceDesc = (TextView) convertView.findViewById(R.id.serviceDesc);
			holder.bottomLine = (View) convertView.findViewById(R.id.bottomLine);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.contentLayout);
			convertView.setTag(holder);
		} else {
			holder = (ServiceLogHolder) convertView.getTag();
		}

		ServiceLogBean bean = logs.get(position);
		holder.serviceDate.setText(bean.getServiceDate());
		holder.serviceDesc.setText(bean.getDesc());
		// Only type "0" gets the patient icon and background; any other value, including null,
		// falls to the doctor style. Calling equals on the literal keeps a null type from
		// throwing.
		if ("0".equals(bean.getType())) {
			holder.icon.setImageResource(R.drawable.log_patient);
			holder.contentLayout.setBackgroundResource(R.drawable.shape_bg_log_patient);
		} else {
			holder.icon.setImageResource(R.drawable.log_doctor);
			holder.contentLayout.setBackgroundResource(R.drawable.shape_bg_log_doctor);
		}

		// With 3 logs only position 2 hides bottomLine; the else branch restores it on a recycled
		// view that last showed the final row.
		if (position == logs.size() - 1) {
			holder.bottomLine.setVisibility(View.GONE);
		} else {
			holder.bottomLine.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * 就诊趋势 内容的类
	 */
	class ServiceLogHolder {
		public ImageView icon;
		public TextView serviceDate;
		public TextView serviceDesc;
		public View bottomLine;
		public RelativeLayout contentLayout;
	}

}
