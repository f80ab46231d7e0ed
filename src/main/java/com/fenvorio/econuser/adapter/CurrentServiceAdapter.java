/*
 * Lists current services with doctor, hospital, patient, a formatted service time and a type label
 * and icon chosen from the service type string. Doctor photos come from DrawableLoader: getView
 * tags each icon with the full image URL and passes a CurrentServiceImageCallback. That callback
 * later finds the icon by the same tag through the listView field, so a late image lands only on a
 * row that still shows that URL.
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
import android.widget.ListView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.CurrentServiceBean;
import com.fenvorio.econuser.util.DateUtil;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

public class CurrentServiceAdapter extends BaseAdapter {

	private List<CurrentServiceBean> services;
	private Context context;

	/**
	 * Package-visible so that CurrentServiceImageCallback can search it for the ImageView tagged
	 * with a loaded image's URL.
	 */
	ListView listView;

	public CurrentServiceAdapter(List<CurrentServiceBean> services,
			Context context, ListView listView) {
		this.services = services;
		this.context = context;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return services.size();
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
		ServiceViewHolder svHolder = null;
		// Only a new row is inflated and has its seven child views looked up; a recycled row
		// reuses the holder kept in its tag.
		if (null == convertView) {
			svHolder = new ServiceViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_current_service, null);

			svHolder.doctorName = (TextView) convertView
					.findViewById(R.id.doctorName);
			svHolder.departmentName = (TextView) convertView
					.findViewById(R.id.departmentName);
			svHolder.serviceTypeText = (TextView) convertView
					.findViewById(R.id.serviceTypeText);
			svHolder.serviceTimeText = (TextView) convertView
					.findViewById(R.id.serviceTimeText);
			svHolder.patientName = (TextView) convertView
					.findViewById(R.id.patientName);

			svHolder.doctorIcon = (ImageView) convertView
					.findViewById(R.id.doctorIcon);
			svHolder.serviceTypeImg = (ImageView)convertView
					.findViewById(R.id.serviceTypeImg);

			convertView.setTag(svHolder);
		} else {
			svHolder = (ServiceViewHolder) convertView
					.getTag();
		}

		CurrentServiceBean csBean = services.get(position);

		svHolder.doctorName.setText(csBean.getDoctorName());
		// The department field shows the hospital name.
		svHolder.departmentName.setText(csBean.getHospitalName());
		svHolder.serviceTimeText.setText(DateUtil.formatRelativeDateTime(csBean
				.getServiceTime()));
		svHolder.patientName.setText(csBean.getPatientName());

		String serviceType = csBean.getServiceType();
		// Types other than chat, phone and plus, null included, leave the type text and icon as a
		// recycled row last set them.
		if ("chat".equals(serviceType)) {
			svHolder.serviceTypeText.setText(context.getResources().getString(
					R.string.imageTextConsultStr));
			svHolder.serviceTypeImg
					.setImageResource(R.drawable.icon_textimg_consult);
		} else if ("phone".equals(serviceType)) {
			svHolder.serviceTypeText.setText(context.getResources().getString(
					R.string.callConsultStr));
			svHolder.serviceTypeImg
					.setImageResource(R.drawable.icon_call_consult);
		} else if ("plus".equals(serviceType)) {
			svHolder.serviceTypeText.setText(context.getResources().getString(
					R.string.orderPlusStr));
			svHolder.serviceTypeImg
					.setImageResource(R.drawable.icon_date_consult);
		}

		final String doctorImg = csBean.getDoctorImg();
		// A null or empty path shows the default doctor image without calling the loader.
		if (!TextUtils.isEmpty(doctorImg)) {
			String fullImgUrl = "http://img.healthapp.example" + doctorImg;
			// The tag is set before loading because the callback finds the view by this URL. Once
			// a recycled row is retagged for another doctor, an older download no longer matches
			// it.
			svHolder.doctorIcon.setTag(fullImgUrl);
			Drawable d = DrawableLoader.getInstance().loadDrawable(fullImgUrl,
					"doctor/", csBean.getId(), new CurrentServiceImageCallback(this));
			// A non-null return is shown at once. On null the default is shown, and the callback
			// may replace it when the load finishes.
			if (d != null) {
				svHolder.doctorIcon.setImageDrawable(d); // 给控件设置图片
			} else {
				svHolder.doctorIcon.setImageResource(R.drawable.doctor_default);
			}
		} else {
			svHolder.doctorIcon.setImageResource(R.drawable.doctor_default);
		}

		return convertView;
	}

	class ServiceViewHolder {
		public TextView doctorName;
		public TextView departmentName;
		public TextView serviceTypeText;
		public TextView serviceTimeText;
		public TextView patientName;

		public ImageView doctorIcon;
		public ImageView serviceTypeImg;
	}
}
