/*
 * Lists diseases by name with a check box that mirrors each bean's checked flag, and recycles rows
 * through a holder stored as the view tag.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DiseaseBean;

import java.util.List;

public class DiseaseAdapter extends BaseAdapter {

	private List<DiseaseBean> diseases;
	private Context context;

	public DiseaseAdapter(List<DiseaseBean> diseases, Context context) {
		this.diseases = diseases;
		this.context = context;
	}

	@Override
	public int getCount() {
		return diseases.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the DiseaseBean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiseaseViewHolder dvHolder = null;
		// Holder lookups happen only when a row is first inflated; recycled rows fetch the holder
		// from their tag.
		if (convertView == null) {
			dvHolder = new DiseaseViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_disease, null);
			dvHolder.diseaseName = (TextView) convertView
					.findViewById(R.id.diseaseName);
			dvHolder.diseaseCheck = (CheckBox) convertView
					.findViewById(R.id.diseaseCheck);

			convertView.setTag(dvHolder);
		} else {
			dvHolder = (DiseaseViewHolder) convertView.getTag();
		}

		DiseaseBean disease = diseases.get(position);
		dvHolder.diseaseName.setText(disease.getDiseaseName());
		// The box is set in both cases so a recycled row never keeps the previous disease's state.
		// It only reflects the bean, and this adapter never writes a box change back to it.
		if (disease.isChecked()) {
			dvHolder.diseaseCheck.setChecked(true);
		} else {
			dvHolder.diseaseCheck.setChecked(false);
		}
		return convertView;
	}

	class DiseaseViewHolder {
		public TextView diseaseName;
		public CheckBox diseaseCheck;
	}

}
