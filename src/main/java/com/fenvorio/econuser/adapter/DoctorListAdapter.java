/*
 * Binds doctors to rows of the expert_item layout in a pull-down list. Each row shows the name,
 * title, expertise, hospital and department, three service prices and an avatar. Views are looked
 * up once per inflated row and kept in a ViewHolder stored as the row's tag. The avatar URL is set
 * as the image view's tag. DoctorListImageCallback later searches the list view for that tag to
 * place the loaded image, so only a row still tagged with that URL is updated.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.view.PulldownListView;

import java.util.List;

/**
 * 专家列表，根据listview 进行展现
 */
public class DoctorListAdapter extends BaseAdapter {
	private List<DoctorBean> doctors;
	private Context context;
	PulldownListView listView;

	public DoctorListAdapter(List<DoctorBean> doctors, Context context, PulldownListView listView) {
		this.doctors = doctors;
		this.context = context;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return doctors.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike the grid adapter, this returns the doctor bean itself.
		return doctors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated without a parent, so the layout's root layout params are not resolved
			// against the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.expert_item, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.doctorName);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.doctorTitle);
			viewHolder.goodAtText = (TextView) convertView.findViewById(R.id.doctorBeGood);
			viewHolder.avatar = (ImageView) convertView.findViewById(R.id.doctorImageViewId);
			viewHolder.consultPriceText = (TextView) convertView.findViewById(R.id.consultPriseTextViewId);
			viewHolder.phonePriceText = (TextView) convertView.findViewById(R.id.phonePriseTextViewId);
			viewHolder.orderPriceText = (TextView) convertView.findViewById(R.id.orderPlusPriseTextViewId);
			viewHolder.deptText = (TextView) convertView.findViewById(R.id.doctorDept);

			convertView.setTag(viewHolder);
		} else {

			viewHolder = (ViewHolder) convertView.getTag();
		}
		DoctorBean doctorBean = doctors.get(position);
		viewHolder.nameText.setText(doctorBean.getDoctorName());
		viewHolder.titleText.setText(doctorBean.getDoctorTitle());

		viewHolder.goodAtText.setText("擅长" + doctorBean.getDisease());
		// For example, hospital "A" and department "B" show as "A | B".
		viewHolder.deptText.setText(doctorBean.getHospitalName() + " | " + doctorBean.getDepartmentName());
		// 根据价格进行显示
		String firstfreePrice = doctorBean.getImgTextConsultPrice();
		String secondFreePrice = doctorBean.getPhoneConsultPrice();
		String thirdFreePrice = doctorBean.getOrderPlusPrice();

		// 图文咨询
		if (doctorBean.isImgTextConsultFlag()) {
			if ("0".equals(firstfreePrice)) {
				viewHolder.consultPriceText.setText(R.string.FreeStr);
				viewHolder.consultPriceText.setTextColor(context.getResources().getColor(R.color.econ_theme_green));
			} else {
				viewHolder.consultPriceText.setText(firstfreePrice + "元");
			}
		} else {
			viewHolder.consultPriceText.setText(R.string.noPassStr);
			viewHolder.consultPriceText.setTextColor(context.getResources().getColor(R.color.text_gray));

		}

		// 电话咨询
		if (doctorBean.isPhoneConsultFlag()) {
			if ("0".equals(secondFreePrice)) {
				viewHolder.phonePriceText.setText(R.string.FreeStr);
				viewHolder.phonePriceText.setTextColor(context.getResources().getColor(R.color.econ_theme_green));
			} else {
				viewHolder.phonePriceText.setText(secondFreePrice + "元");
			}

		} else {
			viewHolder.phonePriceText.setText(R.string.noPassStr);
			viewHolder.phonePriceText.setTextColor(context.getResources().getColor(R.color.text_gray));
		}
		// order plus
		if (doctorBean.isOrderPlusFlag()) {
			if ("0".equals(thirdFreePrice)) {
				viewHolder.orderPriceText.setText(R.string.FreeStr);
				viewHolder.orderPriceText.setTextColor(context.getResources().getColor(R.color.econ_theme_green));
			} else {
				viewHolder.orderPriceText.setText(thirdFreePrice + "元");
			}

		} else {
			viewHolder.orderPriceText.setText(R.string.noPassStr);
			viewHolder.orderPriceText.setTextColor(context.getResources().getColor(R.color.text_gray));
		}

		String imageUrl = doctorBean.getDoctorImageUrl();

		if (!TextUtils.isEmpty(imageUrl)) {
			// Server paths are relative, so the image host is prefixed. The callback looks a view
			// up by the key it receives, so that key must equal this tag.
			imageUrl = "http://img.clinic-host.example" + imageUrl;

			viewHolder.avatar.setTag(imageUrl);
			// The "doctor/" folder and the doctor id go along with the URL. A non-null result is
			// shown now; otherwise the default image stays until the callback replaces it.
			Drawable drawable = DrawableLoader.getInstance().loadDrawable(imageUrl, "doctor/", doctorBean.getId(),
					new DoctorListImageCallback(this));
			if (drawable != null) {
				viewHolder.avatar.setImageDrawable(drawable);
			} else {
				viewHolder.avatar.setImageResource(R.drawable.doctor_default);
			}

		} else {
			viewHolder.avatar.setImageResource(R.drawable.doctor_default);

		}

		return convertView;
	}

	/**
	 * Caches one row's views so recycled rows skip findViewById.
	 */
	class ViewHolder {
		private TextView nameText;
		// 职位 如主治
		private TextView titleText;
		private TextView orderPriceText;
		// 擅长
		private TextView goodAtText;
		private TextView consultPriceText;
		private TextView phonePriceText;
		private ImageView avatar;
		private TextView deptText;
	}

}
