/*
 * Binds the same TTBPayRecordBean type as TTBIncomeAdapter but shows the spending side of a
 * record: patient, doctor, service name, date and amount. Each row is inflated once and reused
 * through TTBPayHolder in its tag. getView rewrites all five texts on every call.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.TTBPayRecordBean;

import java.util.List;

/**
 * 天天宝支出
 */
public class TTBPayAdapter extends BaseAdapter {

	private List<TTBPayRecordBean> records;
	private Context context;

	public TTBPayAdapter(List<TTBPayRecordBean> records, Context context) {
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
		// Returns the position, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TTBPayHolder holder = null;
		// findViewById runs only for new rows; reused rows get their five TextViews from the
		// holder.
		if (convertView == null) {
			holder = new TTBPayHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_pay_ttb, null);
			holder.patientName = (TextView) convertView.findViewById(R.id.patientName);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.doctorName = (TextView) convertView.findViewById(R.id.doctorName);
			holder.serviceDesc = (TextView) convertView.findViewById(R.id.serviceDesc);
			holder.pay = (TextView) convertView.findViewById(R.id.pay);
			convertView.setTag(holder);
		} else {
			holder = (TTBPayHolder) convertView.getTag();
		}

		TTBPayRecordBean record = records.get(position);
		// 设置值
		holder.doctorName.setText(record.getDoctorName());
		holder.date.setText(record.getCreateDate());
		holder.serviceDesc.setText(record.getServiceName());
		holder.patientName.setText(record.getPatientName());
		// Amount is shown as the bean supplies it, unformatted.
		holder.pay.setText(record.getConsumeNum());

		return convertView;
	}

	/**
	 * 天天宝支出Holder
	 */
	class TTBPayHolder {
		// 患者姓名
		public TextView patientName;
		// 日期描述
		public TextView date;
		// 医生姓名
		public TextView doctorName;
		// 服务的描述
		public TextView serviceDesc;
		// 支出
		public TextView pay;
	}
}
