/*
 * Fills health plan rows from HealthPlanBean records with the date, content, a service type dot
 * and, for recovery plans only, a done or undone status icon. Rows are recycled through a
 * ViewHolder stored in the view tag, so the status icon's visibility is set explicitly in both
 * branches.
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
import com.fenvorio.econuser.bean.HealthPlanBean;

import java.util.List;

/**
 * 健康方案列表适配器
 * 
 */
public class HealthPlanAdapter extends BaseAdapter {

	private List<HealthPlanBean> plans;
	private Context context;

	public HealthPlanAdapter(List<HealthPlanBean> plans, Context context) {
		this.plans = plans;
		this.context = context;
	}

	@Override
	public int getCount() {
		return plans.size();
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
					R.layout.list_item_plan, null);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.planDate);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.contentText);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.statusText);
			holder.serviceTypeIcon = (ImageView) convertView
					.findViewById(R.id.serviceTypeImg);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		HealthPlanBean healthPlanBean = plans.get(position);
		holder.dateText.setText(healthPlanBean.getDate());
		holder.contentText.setText(healthPlanBean.getContent());
		String status = healthPlanBean.getStatus();
		String serviceType = healthPlanBean.getServiceType();
		// The status icon applies only to "recoveryPlan" items. Other types hide it with
		// INVISIBLE, which keeps its space in the row.
		if (!"recoveryPlan".equals(serviceType)) {
			holder.statusIcon.setVisibility(View.INVISIBLE);
		} else {
			holder.statusIcon.setVisibility(View.VISIBLE);
			// Status "0" and "1" both show the undone icon, and only "2" shows done. For example,
			// a plan with status "1" is still drawn as not finished.
			if ("0".equals(status)) {
				holder.statusIcon.setImageResource(R.drawable.undone);
			} else if ("1".equals(status)) {
				holder.statusIcon.setImageResource(R.drawable.undone);
			} else if ("2".equals(status)) {
				holder.statusIcon.setImageResource(R.drawable.done);
			}
		}

		// The service type picks the dot icon: "recoveryPlan", "phone" and "plus" each have their
		// own drawable.
		if ("recoveryPlan".equals(serviceType)) {
			holder.serviceTypeIcon.setImageResource(R.drawable.dot_textimg);
		} else if ("phone".equals(serviceType)) {
			holder.serviceTypeIcon.setImageResource(R.drawable.dot_call);
		} else if ("plus".equals(serviceType)) {
			holder.serviceTypeIcon.setImageResource(R.drawable.dot_plus);
		}
		return convertView;
	}

	/**
	 * Holds the four child views found once when the row is inflated.
	 */
	class ViewHolder {
		public TextView dateText;
		public TextView contentText;
		public ImageView statusIcon;
		public ImageView serviceTypeIcon;
	}

}
