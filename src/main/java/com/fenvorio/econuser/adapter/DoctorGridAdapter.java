/*
 * Binds a list of doctors to grid cells. Each cell shows the name, hospital plus department, and
 * expertise, gets a DoctorClickListener, and shows an avatar requested through DrawableLoader. A
 * ViewHolder is kept in each cell's tag so recycled cells skip the view lookups. A drawable the
 * loader returns right away is shown at once; otherwise the default image is shown, and a
 * ListImageCallback is passed to the loader.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DoctorBean;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

/**
 * 专家列表Adapter
 */
@Deprecated
public class DoctorGridAdapter extends BaseAdapter {

	private List<DoctorBean> doctors;
	Context context;
	GridView gridView;

	public DoctorGridAdapter(List<DoctorBean> doctors, Context context, GridView gridView) {
		this.doctors = doctors;
		this.context = context;
		this.gridView = gridView;
	}

	@Override
	public int getCount() {
		return doctors.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the doctor bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			TextView name = (TextView) convertView.findViewById(R.id.doctorName);
			TextView dep = (TextView) convertView.findViewById(R.id.doctorDept);
			TextView goodat = (TextView) convertView.findViewById(R.id.doctorBeGood);

			holder.nameText = name;
			holder.deptText = dep;
			holder.goodAtText = goodat;

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DoctorBean bean = doctors.get(position);

		holder.nameText.setText(bean.getDoctorName());
		// Hospital and department are joined with no separator, unlike the list adapter's " | ".
		holder.deptText.setText(bean.getHospitalName() + bean.getDepartmentName());
		holder.goodAtText.setText("擅长:" + bean.getDisease());
		holder.consultLayout.setOnClickListener(new DoctorClickListener(this, bean));
		String imageUrl = bean.getDoctorImageUrl();
		if (!TextUtils.isEmpty(imageUrl)) {
			// Server paths are relative, so a fixed image host is prefixed. The full URL becomes
			// the avatar's tag so a later callback can find the view by it.
			imageUrl = "http://img.clinic-host.example" + imageUrl;
			holder.avatar.setTag(imageUrl);

			Drawable drawable = DrawableLoader.getInstance().loadDrawable(imageUrl, "doctor/", bean.getId(),
					new ListImageCallback(this));

			if (drawable != null) {
				holder.avatar.setImageDrawable(drawable);
			} else {
				// Shown when the loader returns no drawable yet.
				holder.avatar.setImageResource(R.drawable.doctor_default);
			}
		} else {
			holder.avatar.setImageResource(R.drawable.doctor_default);

		}
		return convertView;
	}

	class ViewHolder {

		public ImageView avatar;
		public TextView nameText;
		public TextView deptText;
		public TextView goodAtText;
		public RelativeLayout consultLayout;
	}

}
