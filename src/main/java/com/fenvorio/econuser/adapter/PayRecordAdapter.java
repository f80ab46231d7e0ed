/*
 * Lists payment records as rows: doctor, time, patient, a service description chosen from the
 * record type, and two amount texts that fall back to fixed zero labels when blank.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.PayRecordBean;

import java.util.List;

public class PayRecordAdapter extends BaseAdapter {
	private Context context;
	private List<PayRecordBean> records;

	public PayRecordAdapter(List<PayRecordBean> records,
			Context context) {
		super();
		this.records = records;
		this.context = context;
	}

	@Override
	public int getCount() {

		return records.size();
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
		PayRecordViewHolder holder;
		// A null convertView means there is no row to recycle, so a row is inflated and its holder
		// stored as the tag; otherwise the tag gives back the cached views.
		if (convertView == null) {
			holder = new PayRecordViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.list_item_pay, null);
			holder.doctorText = (TextView) convertView
					.findViewById(R.id.doctorName);
			holder.dateText = (TextView) convertView.findViewById(R.id.date);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.serviceText = (TextView) convertView
					.findViewById(R.id.serviceDesc);
			holder.priceText = (TextView) convertView.findViewById(R.id.price);
			holder.ttPriceText = (TextView) convertView.findViewById(R.id.ttPrice);
			holder.ttPriceLayout = (LinearLayout) convertView.findViewById(R.id.ttPriceLayout);
			holder.priceLayout = (LinearLayout) convertView.findViewById(R.id.priceLayout);
			convertView.setTag(holder);
		} else {
			holder = (PayRecordViewHolder) convertView.getTag();
		}
		PayRecordBean bean = records.get(position);
		holder.doctorText.setText(bean.getDoctorName());
		// The financial time string is shown without formatting.
		holder.dateText.setText(bean.getFinancialTime());
		holder.nameText.setText(bean.getPatientName());
		// Types "phone", "chat" and "plus" get a fixed description; any other type, or null,
		// leaves the text empty.
		String serviceDesc = "";
		// 消费类别(phone:电话咨询服务；chat:在线交流服务；plus:预约加号服务)
		String type = bean.getType();
		if ("phone".equals(type)) {
			serviceDesc = "电话咨询服务";
		} else if ("chat".equals(type)) {
			serviceDesc = "在线交流服务";
		} else if ("plus".equals(type)) {
			serviceDesc = "预约加号服务";
		}
		holder.serviceText.setText(serviceDesc);
		String price = "";
		String ttPrice = "";
		String remindMoney = bean.getRemindMoney();
		String cousumeNum = bean.getCousumeNum();
		// TextUtils.isEmpty treats null and "" alike, so both give the zero label; a non-empty
		// value is shown exactly as sent, with no unit added.
		if (TextUtils.isEmpty(remindMoney)) {
			price = "0元";
		} else {
			price = remindMoney;
		}
		
		// The consumed amount follows the same rule, with its own zero label.
		if (TextUtils.isEmpty(cousumeNum)) {
			ttPrice = "0健康币";
		} else {
			ttPrice = cousumeNum;
		}
		
		holder.priceText.setText(price);
		holder.ttPriceText.setText(ttPrice);
		return convertView;
	}

	/**
	 * Caches the row's views so lookups run only on first inflate.
	 */
	class PayRecordViewHolder {
		public TextView dateText;
		public TextView nameText;
		public TextView doctorText;
		public TextView serviceText;
		public TextView priceText;
		public TextView ttPriceText;
		public LinearLayout ttPriceLayout;
		public LinearLayout priceLayout;
	}
}
