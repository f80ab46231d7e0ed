/*
 * Binds a grid of dates, each with a morning and an afternoon cell whose look depends on a status
 * code read from the bean's morning or afternoon map. Only the bookable code "1" attaches an
 * AmClickListener or PmClickListener. Those listeners change the beans' selection flags through
 * the package-visible dateList and call notifyDataSetChanged, after which getView redraws the
 * selected markers from the flags. dateList is assigned in getView, which is also where the
 * listeners are created, so it is set by the time they run.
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
import com.fenvorio.econuser.bean.OrderConsultDateBean;
import com.fenvorio.econuser.bean.OrderConsultDateListResultBean;
import com.fenvorio.econuser.util.IntentKeys;

import java.util.List;

public class OrderConsultDateAdapter extends BaseAdapter {
	private Context context;
	private OrderConsultDateListResultBean listResult;
	/**
	 * Kept as a field and replaced on every getView call, so it only refers to the cell being
	 * bound during that call.
	 */
	private DateViewHolder holder = null;
	/**
	 * Package-visible so the click listeners can clear selection flags across all dates; it holds
	 * what listResult.getDateList() returned at the last getView.
	 */
	List<OrderConsultDateBean> dateList;

	public OrderConsultDateAdapter(OrderConsultDateListResultBean listResult,
			Context context) {
		super();
		this.context = context;
		this.listResult = listResult;
	}

	@Override
	public int getCount() {

		return listResult.getDateList().size();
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
		if (convertView == null) {
			holder = new DateViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflated with no parent, so the root layout params in the layout file are not
			// applied from the grid.
			convertView = inflater.inflate(
					R.layout.girdview_item_order_consult_date, null);
			holder.amFull = (ImageView) convertView
					.findViewById(R.id.AmFull);
			holder.pmFull = (ImageView) convertView
					.findViewById(R.id.PmFull);
			holder.amNotStart = (ImageView) convertView
					.findViewById(R.id.AmNotStart);
			holder.pmNotStart = (ImageView) convertView
					.findViewById(R.id.PmNotStart);
			holder.amSelected = (ImageView) convertView
					.findViewById(R.id.AmSelected);
			holder.pmSelected = (ImageView) convertView
					.findViewById(R.id.PmSelected);
			holder.amOutOfDate = (ImageView) convertView
					.findViewById(R.id.AmOutOfDate);
			holder.pmOutOfDate = (ImageView) convertView
					.findViewById(R.id.PmOutOfDate);
			holder.amStatus = (TextView) convertView
					.findViewById(R.id.AmStatusId);
			holder.pmStatus = (TextView) convertView
					.findViewById(R.id.PmStatusId);
			holder.weekText = (TextView) convertView.findViewById(R.id.week);
			convertView.setTag(holder);
		} else {
			holder = (DateViewHolder) convertView.getTag();
		}
		dateList = listResult.getDateList();
		OrderConsultDateBean bean = listResult.getDateList().get(position);
		// The date and the bean's keys value are shown on two lines.
		holder.weekText.setText(bean.getDate() + "\n" + bean.getKeys());
		// A missing key gives null, which matches none of the codes below and falls to the last
		// branch, leaving the cell with no label and no listener.
		String amOneAllowedNum = bean.getMorningMap().get(IntentKeys.SESSION_VALUE_ONE);
		// Every branch sets the label, background, status images and listener, because a recycled
		// cell keeps whatever the previous date set.
		if ("1".equals(amOneAllowedNum)) {
			// 可预约
			// 预约按钮显示
			holder.amStatus.setText(IntentKeys.SESSION_VALUE_ONE);
			// A transparent background marks a bookable slot; every other state uses orderColor.
			holder.amStatus.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			holder.amNotStart.setImageDrawable(null);
			holder.amFull.setImageDrawable(null);
			holder.amOutOfDate.setImageDrawable(null);
			// A new listener per bind captures this bean and its grid index, which the listener
			// compares so that only this date keeps its selection.
			holder.amStatus.setOnClickListener(new AmClickListener(OrderConsultDateAdapter.this, bean, position));
		} else if ("2".equals(amOneAllowedNum)){
			// 未开始
			holder.amStatus.setText(IntentKeys.SESSION_VALUE_ONE);
			holder.amStatus.setBackgroundColor(context.getResources().getColor(R.color.orderColor));
			// 上午预约人数赋值（未开始）
			holder.amNotStart.setImageResource(R.drawable.no_start);
			holder.amFull.setImageDrawable(null);
			// Clearing the listener stops a recycled cell that was bookable from still toggling a
			// slot that cannot be booked.
			holder.amStatus.setOnClickListener(null);
			holder.amOutOfDate.setImageDrawable(null);
			holder.amSelected.setVisibility(View.GONE);
		} else if ("0".equals(amOneAllowedNum)){
			// 放号已满
			holder.amStatus.setText(IntentKeys.SESSION_VALUE_ONE);
			holder.amStatus.setBackgroundColor(context.getResources().getColor(R.color.orderColor));
			// 上午预约人数赋值（约满）
			holder.amNotStart.setImageDrawable(null);
			holder.amFull.setImageResource(R.drawable.date_full);
			holder.amOutOfDate.setImageDrawable(null);
			holder.amStatus.setOnClickListener(null);
			holder.amSelected.setVisibility(View.GONE);
		} else if ("4".equals(amOneAllowedNum)){
			// 已过期
			holder.amStatus.setText(IntentKeys.SESSION_VALUE_ONE);
			holder.amStatus.setBackgroundColor(context.getResources().getColor(R.color.orderColor));
			holder.amNotStart.setImageDrawable(null);
			holder.amFull.setImageDrawable(null);
			holder.amOutOfDate.setImageResource(R.drawable.call_expired);
			holder.amStatus.setOnClickListener(null);
			holder.amSelected.setVisibility(View.GONE);
		} else {
			// 未排班
			// 没有预约按钮
			holder.amStatus.setText("");
			holder.amStatus.setBackgroundColor(context.getResources().getColor(R.color.orderColor));
			holder.amNotStart.setImageDrawable(null);
			holder.amFull.setImageDrawable(null);
			holder.amStatus.setOnClickListener(null);
			holder.amOutOfDate.setImageDrawable(null);
			holder.amSelected.setVisibility(View.GONE);
		}
        // The afternoon cell repeats the morning logic on the afternoon map under
        // SESSION_VALUE_TWO, wiring PmClickListener when bookable.
        String pmTwoAllowedNum = bean.getAfternoonMap().get(IntentKeys.SESSION_VALUE_TWO);
        
        if ("1".equals(pmTwoAllowedNum)) {
			// 可预约
			// 预约按钮显示
        	holder.pmStatus.setText(IntentKeys.SESSION_VALUE_TWO);
        	holder.pmStatus.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			holder.pmNotStart.setImageDrawable(null);
			holder.pmFull.setImageDrawable(null);
			holder.pmOutOfDate.setImageDrawable(null);
			holder.pmStatus.setOnClickListener(new PmClickListener(OrderConsultDateAdapter.this, bean, position));
		} else if ("2".equals(pmTwoAllowedNum)){
			// 未开始
			holder.pmStatus.setText(IntentKeys.SESSION_VALUE_TWO);
			holder.pmStatus.setBackgroundColor(context.getResources().getColor(R.color.orderColor));
			// 下午预约人数赋值（未开始）
			holder.pmNotStart.setImageResource(R.drawable.no_start);
			holder.pmFull.setImageDrawable(null);
			holder.pmOutOfDate.setImageDrawable(null);
			holder.pmStatus.setOnClickListener(null);
			holder.pmSelected.setVisibility(View.GONE);
		} else if ("0".equals(pmTwoAllowedNum)){
			// 放号已满
			holder.pmStatus.setText(IntentKeys.SESSION_VALUE_TWO);
			holder.pmStatus.setBackgroundColor(context.getResources().getColor(R.color.orderColor));
			// 下午预约人数赋值（约满）
			holder.pmNotStart.setImageDrawable(null);
			holder.pmFull.setImageResource(R.drawable.date_full);
			holder.pmOutOfDate.setImageDrawable(null);
			holder.pmStatus.setOnClickListener(null);
			holder.pmSelected.setVisibility(View.GONE);
		} else if ("4".equals(pmTwoAllowedNum)){
			// 已过期
			holder.pmStatus.setText(IntentKeys.SESSION_VALUE_TWO);
			holder.pmStatus.setBackgroundColor(context.getResources().getColor(R.color.orderColor));
			holder.pmNotStart.setImageDrawable(null);
			holder.pmFull.setImageDrawable(null);
			holder.pmOutOfDate.setImageResource(R.drawable.call_expired);
			holder.pmStatus.setOnClickListener(null);
			holder.pmSelected.setVisibility(View.GONE);
		} else {
			// 未排班
			// 没有预约按钮
			holder.pmStatus.setText("");
			holder.pmStatus.setBackgroundColor(context.getResources().getColor(R.color.orderColor));
			holder.pmNotStart.setImageDrawable(null);
			holder.pmFull.setImageDrawable(null);
			holder.pmStatus.setOnClickListener(null);
			holder.pmOutOfDate.setImageDrawable(null);
			holder.pmSelected.setVisibility(View.GONE);
		}
        
        // Runs after both status blocks, so the selected markers end up VISIBLE or INVISIBLE from
        // the bean flags alone, replacing the GONE set above.
        if (bean.isAmSelected()) {
        	holder.amSelected.setVisibility(View.VISIBLE);
		} else {
			holder.amSelected.setVisibility(View.INVISIBLE);
		}
        
        if (bean.isPmSelected()) {
        	holder.pmSelected.setVisibility(View.VISIBLE);
		} else {
			holder.pmSelected.setVisibility(View.INVISIBLE);
		}
        
		return convertView;
	}

	/**
	 * Caches the cell's views so findViewById runs only when a cell is first inflated.
	 */
	class DateViewHolder {
		private ImageView amNotStart;
		private ImageView amFull;
		private ImageView pmNotStart;
		private ImageView pmFull;
		private ImageView amSelected;
		private ImageView pmSelected;
		private ImageView amOutOfDate;
		private ImageView pmOutOfDate;
		public TextView amStatus;
		public TextView pmStatus;
		public TextView weekText;
	}
}
