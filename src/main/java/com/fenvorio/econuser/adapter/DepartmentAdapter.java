/*
 * Shows department names, one text row per DepartmentBean, and reuses rows through a holder kept
 * in each view's tag.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DepartmentBean;

import java.util.List;

public class DepartmentAdapter extends BaseAdapter {

	private List<DepartmentBean> departments;
	private Context context;

	public DepartmentAdapter(List<DepartmentBean> departments, Context context) {
		this.departments = departments;
		this.context = context;
	}

	/**
	 * Swaps the backing list without notifying the view, so the list shows the new data only after
	 * notifyDataSetChanged or a fresh setAdapter.
	 */
	public void setDepartments(List<DepartmentBean> departments) {
		this.departments = departments;
	}

	@Override
	public int getCount() {
		// Throws if the list is null, so the constructor and setDepartments need a non-null list.
		return departments.size();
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

		DepartmentViewHolder dvHolder = null;
		// A new row is inflated from the plain text layout; a recycled one already holds its
		// holder.
		if (convertView == null) {
			dvHolder = new DepartmentViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_text, null);
			dvHolder.itemContent = (TextView) convertView
					.findViewById(R.id.itemContent);

			convertView.setTag(dvHolder);
		} else {
			dvHolder = (DepartmentViewHolder) convertView.getTag();
		}

		DepartmentBean department = departments.get(position);

		dvHolder.itemContent.setText(department.getDepartmentName());
		return convertView;
	}

	class DepartmentViewHolder {
		public TextView itemContent;
	}

}
