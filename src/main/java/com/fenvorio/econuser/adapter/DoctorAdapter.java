/*
 * Binds doctor beans to list rows that show an avatar, the name with the title, the hospital, a
 * short disease text and three service icons. Each row's holder is built once and kept in the view
 * tag. Every bind rewrites all fields, because recycled rows still show the previous doctor's
 * content. The avatar is loaded through DrawableLoader with the URL stored as the ImageView's tag,
 * and DoctorAvatarImageCallback is given this adapter so it can place the results.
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
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

public class DoctorAdapter extends BaseAdapter
{
	class DoctorViewHolder
	{
		public ImageView avatar; // 显示头像

		public ImageView appointmentIcon;

		public ImageView callIcon;

		public ImageView pictureIcon;

		public TextView nameText; // 显示名字

		public TextView descText; // 显示描述

		public TextView addressText; // 显示医院名称
	}

	private List<DoctorBean> doctors;

	private Context context;

	/**
	 * Held on the adapter that is passed to DoctorAvatarImageCallback.
	 */
	ListView listView;

	public DoctorAdapter(List<DoctorBean> doctors, Context context, ListView listView)
	{
		this.doctors = doctors;
		this.context = context;
		this.listView = listView;
	}

	@Override
	public int getCount()
	{
		return doctors.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		DoctorViewHolder holder;
		if (convertView == null)
		{
			holder = new DoctorViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_doctor, null);

			ImageView imageView = (ImageView) convertView.findViewById(R.id.doctorImage);
			TextView nameText = (TextView) convertView.findViewById(R.id.doctorName);
			TextView descText = (TextView) convertView.findViewById(R.id.doctorDesc);
			holder.appointmentIcon = (ImageView) convertView.findViewById(R.id.doctorAppoinmentId);
			holder.callIcon = (ImageView) convertView.findViewById(R.id.doctorCallId);
			holder.pictureIcon = (ImageView) convertView.findViewById(R.id.doctorPicId);
			holder.addressText = (TextView) convertView.findViewById(R.id.doctorAddress);

			holder.avatar = imageView;
			holder.nameText = nameText;
			holder.descText = descText;
			convertView.setSelected(true);
			// 设置好缓存
			convertView.setTag(holder);
		}
		else
		{
			// Relies on the holder stored in the tag at inflation; without it the holder would be
			// null and the first field access would throw.
			holder = (DoctorViewHolder) convertView.getTag(); // 这个tag很重要
		}

		DoctorBean doctor = doctors.get(position);

		String doctorImageUrl = doctor.getDoctorImageUrl();
		String id = doctor.getId();
		boolean imgTextConsultFlag = doctor.isImgTextConsultFlag();
		boolean phoneConsultFlag = doctor.isPhoneConsultFlag();
		boolean orderPlusFlag = doctor.isOrderPlusFlag();
		String hospitalName = doctor.getHospitalName();

		holder.addressText.setText(hospitalName);
		// Two spaces separate the doctor's name from the title in the single name line.
		holder.nameText.setText(doctor.getDoctorName() + "  " + doctor.getDoctorTitle());
		String disease = doctor.getDisease();
		// getDisease must not return null here, because isEmpty is called on it directly.
		if (!disease.isEmpty())
		{
			// A comma-separated list shows only its first entry plus an ellipsis, so
			// "asthma,bronchitis" displays as "asthma...". A single entry is shown whole.
			if (disease.contains(","))
			{
				String[] strings = disease.split(",");
				holder.descText.setText(strings[0] + "...");
			}
			else
			{
				holder.descText.setText(disease);
			}
		}
		else
		{
			// 复用的View不能保留上一位医生的描述
			holder.descText.setText(disease);
		}

		if (!TextUtils.isEmpty(doctorImageUrl))
		{
			String imageUrl = "http://img.server.example" + doctorImageUrl;
			// The URL tag lets the avatar callback find this exact view later. Reusing the row for
			// another doctor changes the tag, so a late image for the old URL is not placed here.
			holder.avatar.setTag(imageUrl);

			DrawableLoader.LoadCallback callback = new DoctorAvatarImageCallback(DoctorAdapter.this);
			// The "doctor/" folder and the doctor id go to the loader with the URL. A non-null
			// result is shown immediately, and otherwise the default avatar stays until a matching
			// callback replaces it.
			Drawable drawable = DrawableLoader.getInstance().loadDrawable(imageUrl, "doctor/", id, callback);
			if (drawable != null)
			{
				holder.avatar.setImageDrawable(drawable);
			}
			else
			{
				holder.avatar.setImageResource(R.drawable.doctor_default); // 一个默认的
			}
		}
		else
		{
			// Clearing the tag keeps a pending load for the row's previous doctor from replacing
			// this default avatar.
			holder.avatar.setTag(null);
			holder.avatar.setImageResource(R.drawable.doctor_default); // 一个默认的
		}

		// Each flag picks the open or the plain drawable for its icon. Both branches set an image,
		// so a recycled row never keeps another doctor's icon state.
		if (imgTextConsultFlag)
		{
			holder.pictureIcon.setImageResource(R.drawable.econ_pic_open);
		}
		else
		{
			holder.pictureIcon.setImageResource(R.drawable.econ_pic);
		}

		if (phoneConsultFlag)
		{
			holder.callIcon.setImageResource(R.drawable.econ_call_open);
		}
		else
		{
			holder.callIcon.setImageResource(R.drawable.econ_call);
		}

		if (orderPlusFlag)
		{
			holder.appointmentIcon.setImageResource(R.drawable.econ_appoinment_open);
		}
		else
		{
			holder.appointmentIcon.setImageResource(R.drawable.econ_appoinment);
		}

		return convertView;
	}
}
