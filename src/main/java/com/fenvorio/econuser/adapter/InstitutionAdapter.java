/*
 * Adapter that fills rehabilitation-institution rows with name, synopsis and icon. The icon path
 * is prefixed with the image host and used both as the ImageView tag and as the URL passed to
 * DrawableLoader. An InstitutionImageCallback created per row holds this adapter and uses its
 * listView to find the row by that tag when a load completes.
 */
package com.fenvorio.econuser.adapter;

import android.app.Activity;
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
import com.fenvorio.econuser.bean.RecoveredInstitutionBean;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

/**
 * 康复机构适配器
 */
public class InstitutionAdapter extends BaseAdapter {

	private Activity activity;
	private List<RecoveredInstitutionBean> institutions;
	/**
	 * Package-private so InstitutionImageCallback can search this list for the view tagged with a
	 * loaded URL.
	 */
	ListView listView;

	public InstitutionAdapter(Activity activity,List<RecoveredInstitutionBean> institutions,ListView listView) {
		this.activity = activity;
		this.institutions = institutions;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return institutions.size();
	}

	@Override
	public Object getItem(int position) {
		return institutions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		InstitutionHolder holder;
		if (convertView == null) {
			holder = new InstitutionHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.list_slowcase, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.doctorImage);
			holder.name = (TextView) convertView
					.findViewById(R.id.tv_doctor_Name);
			holder.info = (TextView) convertView.findViewById(R.id.tv_doctor_info);
			// Runs once, when the row is first inflated, not on reuse.
			convertView.setSelected(true);
			convertView.setTag(holder);
		} else {
			holder = (InstitutionHolder) convertView.getTag();
		}
		RecoveredInstitutionBean instution = institutions.get(position);
		String iconUrl = instution.getHeadUrl();
		String groupId = instution.getId();
		String sysopsisStr = instution.getSynopsis(); 
		holder.info.setText(sysopsisStr);
		holder.name.setText(instution.getAgencyName());
		if (!TextUtils.isEmpty(iconUrl)) {
			iconUrl = "http://img.clinic.example" + iconUrl;
			// The tag is set before the load so the callback can match this ImageView by URL; a
			// reused row gets the new URL here.
			holder.image.setTag(iconUrl);
			// A non-null result is shown at once; on null the default image is set and the
			// callback may replace it later.
			Drawable icon = DrawableLoader.getInstance().loadDrawable(iconUrl,"institution", groupId, new InstitutionImageCallback(this));
			if(icon != null){
				holder.image.setImageDrawable(icon);
			}else{
				holder.image.setImageResource(R.drawable.doctor_default);
			}
		} else {
			// No icon path, so the default doctor image is used and no load is started.
			holder.image.setImageResource(R.drawable.doctor_default);
		}


		return convertView;
	}

	class InstitutionHolder {
		public ImageView image;
		public TextView name;
		public TextView info;
	}

}
