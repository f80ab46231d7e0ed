/*
 * Binds TTBPayRecordBean records to rows showing the date, the item name from getIntegralName and
 * the amount from getConsumeNum. Rows are recycled through TTBIncomeHolder in the view tag. All
 * three texts are set on every bind, so nothing carries over from a reused row.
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
 * 天天宝 收支记录
 */
public class TTBIncomeAdapter extends BaseAdapter {

	private List<TTBPayRecordBean> records;
	private Context context;

	public TTBIncomeAdapter(List<TTBPayRecordBean> records, Context context) {
		super();
		this.records = records;
		this.context = context;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position, not the record.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TTBIncomeHolder holder = null;
		// Inflate and look up the three TextViews only for a new row; recycled rows reuse the
		// holder.
		if (convertView == null) {
			holder = new TTBIncomeHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_income_ttb, null);
			holder.incomeDesc = (TextView) convertView.findViewById(R.id.incomeDesc);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.pay = (TextView) convertView.findViewById(R.id.pay);
			convertView.setTag(holder);
		} else {
			holder = (TTBIncomeHolder) convertView.getTag();
		}

		TTBPayRecordBean bean = records.get(position);
		holder.date.setText(bean.getCreateDate());
		holder.incomeDesc.setText(bean.getIntegralName());
		// Amount is shown as the bean supplies it, with no formatting here.
		holder.pay.setText(bean.getConsumeNum());

		return convertView;
	}

	/**
	 * 天天宝收支 Holder
	 */
	class TTBIncomeHolder {
		public TextView incomeDesc;
		public TextView date;
		public TextView pay;
	}
}
