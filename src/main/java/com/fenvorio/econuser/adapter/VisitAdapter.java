/*
 * Lists a weekly visit schedule in which each row shows a week-day label plus a morning and an
 * afternoon slot. A slot counts as filled when its bean exists and has a visit time or address.
 * Filled slots show place, address and time on a tinted background and open
 * DoctorVisitDetailsActivity through VisitAMClickListener or VisitPMClickListener. Empty slots are
 * blanked, made transparent, show their icon and lose their click listener.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.VisitAMBean;
import com.fenvorio.econuser.bean.VisitBean;
import com.fenvorio.econuser.bean.VisitPMBean;

import java.util.List;

public class VisitAdapter extends BaseAdapter {

	/**
	 * Package-visible because both click listeners read it to build and start their Intent.
	 */
	Context context;
	private List<VisitBean> visits;

	public VisitAdapter(List<VisitBean> visits, Context context) {
		this.visits = visits;
		this.context = context;
	}

	@Override
	public int getCount() {
		return visits.size();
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
		VisitViewHolder vHolder = null;
		// A new row is inflated and its eleven child views are looked up once; the holder is
		// stored as the tag for later reuse.
		if (convertView == null) {
			vHolder = new VisitViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_visit, null);
			vHolder.weekText = (TextView) convertView
					.findViewById(R.id.weekText);

			// AM
			vHolder.amDate = (TextView) convertView.findViewById(R.id.amDate);
			vHolder.amAddress = (TextView) convertView
					.findViewById(R.id.amAddress);
			vHolder.amAddressDetails = (TextView) convertView
					.findViewById(R.id.amAddressDetails);
			vHolder.amLayout = (RelativeLayout) convertView
					.findViewById(R.id.amLayout);
			vHolder.amIcon = (ImageView)convertView.findViewById(R.id.amIcon);

			// PM
			vHolder.pmDate = (TextView) convertView.findViewById(R.id.pmDate);
			vHolder.pmAddress = (TextView) convertView
					.findViewById(R.id.pmAddress);
			vHolder.pmAddressDetails = (TextView) convertView
					.findViewById(R.id.pmAddressDetails);
			vHolder.pmLayout = (RelativeLayout) convertView
					.findViewById(R.id.pmLayout);
			vHolder.pmIcon =(ImageView )convertView.findViewById(R.id.pmIcon);

			convertView.setTag(vHolder);
		} else {
			vHolder = (VisitViewHolder) convertView.getTag();
		}

		VisitBean visit = visits.get(position);

		String dayStr = "";
		// Each of "0" to "6" picks one fixed week-day label; any other value, null included,
		// leaves the label empty.
		String visitDay = visit.getVisitDay();
		if ("0".equals(visitDay)) {
			dayStr = "周日";
		} else if ("1".equals(visitDay)) {
			dayStr = "周一";
		} else if ("2".equals(visitDay)) {
			dayStr = "周二";
		} else if ("3".equals(visitDay)) {
			dayStr = "周三";
		} else if ("4".equals(visitDay)) {
			dayStr = "周四";
		} else if ("5".equals(visitDay)) {
			dayStr = "周五";
		} else if ("6".equals(visitDay)) {
			dayStr = "周六";
		}

		vHolder.weekText.setText(dayStr);

		// AM
		VisitAMBean amBean = visit.getAmBean();
		// A slot needs only one of time or address. A bean with a place set but empty time and
		// address falls to the else branch and shows as empty.
		if (amBean != null
				&& (!TextUtils.isEmpty(amBean.getVisitTime()) || !TextUtils
						.isEmpty(amBean.getVisitAddress()))) {
			vHolder.amLayout.setVisibility(View.VISIBLE);
			vHolder.amLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.white));
			vHolder.amAddress.setText(amBean.getVisitPlace());
			vHolder.amAddressDetails.setText(amBean.getVisitAddress());
			vHolder.amDate.setText(amBean.getVisitTime());
			vHolder.amIcon.setVisibility(View.INVISIBLE);

			// This colour replaces the white set above, so the filled slot ends up on the morning
			// tint.
			vHolder.amLayout.setBackgroundColor(context.getResources().getColor(
					R.color.amBg));

			// A new listener per bind captures this row's bean, so a recycled layout never opens
			// the previous row's visit.
			vHolder.amLayout
					.setOnClickListener(new VisitAMClickListener(this, amBean));
		} else {
			vHolder.amAddress.setText("");
			vHolder.amAddressDetails.setText("");
			vHolder.amDate.setText("");
			// Clearing the listener matters on reuse: without it, an empty slot in a recycled row
			// would still open the visit it showed before.
			vHolder.amLayout.setOnClickListener(null);
			vHolder.amIcon.setVisibility(View.VISIBLE);
			vHolder.amLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.transparent));
		}

		// PM
		VisitPMBean pmBean = visit.getPmBean();
		// Same filled-slot test as the morning: time or address must be non-empty.
		if (pmBean != null
				&& (!TextUtils.isEmpty(pmBean.getVisitTime()) || !TextUtils
						.isEmpty(pmBean.getVisitAddress()))) {
			vHolder.pmLayout.setVisibility(View.VISIBLE);
			vHolder.pmLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.white));
			vHolder.pmAddress.setText(pmBean.getVisitPlace());
			vHolder.pmAddressDetails.setText(pmBean.getVisitAddress());
			vHolder.pmDate.setText(pmBean.getVisitTime());
			vHolder.pmIcon.setVisibility(View.INVISIBLE);

			vHolder.pmLayout.setBackgroundColor(context.getResources().getColor(
					R.color.pmBg));

			vHolder.pmLayout
					.setOnClickListener(new VisitPMClickListener(this, pmBean));
		} else {
			vHolder.pmAddress.setText("");
			vHolder.pmAddressDetails.setText("");
			vHolder.pmDate.setText("");
			// Removes any afternoon listener left from the row's previous binding.
			vHolder.pmLayout.setOnClickListener(null);
			vHolder.pmIcon.setVisibility(View.VISIBLE);
			vHolder.pmLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.transparent));
		}

		return convertView;
	}

	class VisitViewHolder {
		public TextView weekText;
		// AM
		public ImageView amIcon;
		public TextView amDate;
		public TextView amAddress;
		public TextView amAddressDetails;
		public RelativeLayout amLayout;
		// PM
		public ImageView pmIcon;
		public TextView pmDate;
		public TextView pmAddress;
		public TextView pmAddressDetails;
		public RelativeLayout pmLayout;
	}

}
