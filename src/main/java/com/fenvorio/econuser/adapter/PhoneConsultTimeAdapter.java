/*
 * Lists consultation time slots in a grid, showing each slot's time, one status image picked from
 * the slot's flag and a selected marker taken from the bean's selected flag. The adapter only
 * reads the selected flag and never changes it.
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
import com.fenvorio.econuser.bean.PhoneConsultTimeBean;

import java.util.List;

public class PhoneConsultTimeAdapter extends BaseAdapter {
	private Context context;
	private List<PhoneConsultTimeBean> timeList;

	public PhoneConsultTimeAdapter(List<PhoneConsultTimeBean> timeList,
			Context context) {
		super();
		this.timeList = timeList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return timeList.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		PhoneConsultTimeViewHolder holder;
		// Views are looked up only when a cell is inflated; recycled cells reuse the holder stored
		// as their tag.
		if (convertView == null) {
			holder = new PhoneConsultTimeViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					R.layout.girdview_item_phone_consult_date, null);
			holder.selectedIcon = (ImageView) convertView
					.findViewById(R.id.timeSelected);
			holder.amFullIcon = (ImageView) convertView
					.findViewById(R.id.AmFull);
			holder.amNotStartIcon = (ImageView) convertView
					.findViewById(R.id.AmNotStart);
			holder.outOfDateIcon = (ImageView) convertView
					.findViewById(R.id.OutOfdate);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (PhoneConsultTimeViewHolder) convertView.getTag();
		}
		PhoneConsultTimeBean bean = timeList.get(position);
		holder.timeText.setText(bean.getTime());
		// Flag "0" shows the call_dated image, "1" shows none and "2" the not-started image; any
		// other flag, including null, falls to the expired image.
		if ("0".equals(bean.getFlag())) {// 不可预约
			// Each branch sets all three images and clears the two it doesn't use, because a
			// recycled cell still shows the previous slot's image.
			holder.amFullIcon.setImageResource(R.drawable.call_dated);
			holder.amNotStartIcon.setImageDrawable(null);
			holder.outOfDateIcon.setImageDrawable(null);
		} else if ("1".equals(bean.getFlag())) {// 可预约
			holder.amFullIcon.setImageDrawable(null);
			holder.amNotStartIcon.setImageDrawable(null);
			holder.outOfDateIcon.setImageDrawable(null);
		} else if ("2".equals(bean.getFlag())) {// 未开始
			holder.amFullIcon.setImageDrawable(null);
			holder.amNotStartIcon
					.setImageResource(R.drawable.no_start);
			holder.outOfDateIcon.setImageDrawable(null);
		} else {
			// 已过期
			holder.amFullIcon.setImageDrawable(null);
			holder.amNotStartIcon.setImageDrawable(null);
			holder.outOfDateIcon.setImageResource(R.drawable.call_expired);
		}
		// INVISIBLE rather than GONE keeps the cell's layout the same whether or not the slot is
		// selected.
		if (bean.isSelected()) {
			holder.selectedIcon.setVisibility(View.VISIBLE);
		} else {
			holder.selectedIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	class PhoneConsultTimeViewHolder {
		public TextView timeText;
		private ImageView selectedIcon;
		private ImageView amNotStartIcon;
		private ImageView amFullIcon;
		private ImageView outOfDateIcon;
	}
}
