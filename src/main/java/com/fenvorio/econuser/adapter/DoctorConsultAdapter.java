/*
 * Lists consultations, with each row showing the nickname, a formatted creation date, the
 * description text and a satisfaction rating. Rows are recycled through a holder in the view tag.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DoctorConsultBean;
import com.fenvorio.econuser.util.DateUtil;

import java.util.List;

public class DoctorConsultAdapter extends BaseAdapter {

	private List<DoctorConsultBean> consults;
	private Context context;

	public DoctorConsultAdapter(List<DoctorConsultBean> consults, Context context) {
		this.consults = consults;
		this.context = context;
	}

	@Override
	public int getCount() {
		return consults.size();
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
		ConsultViewHolder cvHolder = null;
		// Only a freshly inflated row looks up its four child views.
		if (convertView == null) {
			cvHolder = new ConsultViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_consult, null);

			cvHolder.userName = (TextView) convertView
					.findViewById(R.id.userName);
			cvHolder.consultTime = (TextView) convertView
					.findViewById(R.id.consultTime);
			cvHolder.consultContent = (TextView) convertView
					.findViewById(R.id.consultContent);

			// 满意度
			cvHolder.ratingBar = (RatingBar)convertView
					.findViewById(R.id.evaluationRatingBar);
			
			convertView.setTag(cvHolder);
		} else {
			cvHolder = (ConsultViewHolder) convertView.getTag();
		}

		DoctorConsultBean consult = consults.get(position);

		cvHolder.userName.setText(consult.getNickName());
		cvHolder.consultTime.setText(DateUtil.formatRelativeDate(consult
				.getCreateTime()));
		cvHolder.consultContent.setText(consult.getDescriptorInfo());
		String score = consult.getEvaluation();
		// An empty or null evaluation counts as zero, so the bar is cleared rather than left at a
		// recycled row's stars.
		if (TextUtils.isEmpty(score)) {
			score = "0";
		}
		// The text is parsed as an integer, so "4" gives a rating of 4.0. A decimal such as "4.5"
		// or any other non-integer text throws NumberFormatException.
		cvHolder.ratingBar.setRating(Integer.valueOf(score).intValue());

		return convertView;
	}

	class ConsultViewHolder {
		public TextView userName;
		public TextView consultTime;
		public TextView consultContent;
		
		/**
		 * Its value comes from the evaluation string of the bean, not from a numeric field.
		 */
		public RatingBar ratingBar;
	}
}
