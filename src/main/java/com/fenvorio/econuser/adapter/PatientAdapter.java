/*
 * Lists patients as rows, each with a sex-based picture, the age with a sex icon to its left, the
 * name and the disease text.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.PatientBean;

import java.util.List;

public class PatientAdapter extends BaseAdapter {
	private Context context;
	private List<PatientBean> patients;

	public PatientAdapter(List<PatientBean> patients, Context context) {
		super();
		this.patients = patients;
		this.context = context;
	}

	@Override
	public int getCount() {
		return patients.size();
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
		PatientViewHolder holder;
		if (convertView == null) {
			holder = new PatientViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.list_item_patient, null);
			ImageView patientImage = (ImageView) convertView
					.findViewById(R.id.patientImage);
			TextView nameText = (TextView) convertView
					.findViewById(R.id.patientName);
			TextView descText = (TextView) convertView
					.findViewById(R.id.patientDesc);
			TextView ageText = (TextView) convertView
					.findViewById(R.id.patientAge);

			holder.patientImage = patientImage;
			holder.nameText = nameText;
			holder.descText = descText;
			holder.ageText = ageText;
			
			convertView.setTag(holder);
		} else {
			holder = (PatientViewHolder) convertView.getTag();
		}
		PatientBean bean = patients.get(position);
		// Both are replaced in each branch below, so the initial values never reach the views.
		int resourceId = 0;
		Drawable drawable = null;
		// Only the exact value "男" picks the male images; any other sex value, including null,
		// gets the female ones.
		if ("男".equals(bean.getSex())) {
			resourceId = R.drawable.pic_male;
			drawable = context.getResources().getDrawable(R.drawable.icon_male);
		} else {
			resourceId = R.drawable.pic_female;
			drawable = context.getResources().getDrawable(R.drawable.icon_female);
		}
		// setCompoundDrawables draws a drawable at its current bounds, so they are set to its
		// minimum size first; without this the icon would not appear.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		holder.patientImage.setImageResource(resourceId);
		holder.ageText.setText(bean.getAge());
		// The icon goes at the start of the age text, and the other three sides are cleared.
		holder.ageText.setCompoundDrawables(drawable, null, null, null);
		holder.nameText.setText(bean.getPatientName());
		holder.descText.setText(bean.getDisease());
		return convertView;
	}

	/**
	 * Holds the row's views so lookups happen only when a row is first inflated.
	 */
	class PatientViewHolder {
		public ImageView patientImage;
		public TextView nameText;
		public TextView descText;
		public TextView ageText;
	}
}
