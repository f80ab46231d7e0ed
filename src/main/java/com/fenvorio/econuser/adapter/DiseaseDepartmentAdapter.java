/*
 * Lists DepartmentBean names and draws one row as selected, with a white background and its marker
 * view shown, while every other row gets the gray background and a hidden marker. Each row's child
 * views are found once at inflation and kept in a DepartmentViewHolder tagged on the row. The
 * selected index is read afresh on every getView, so the look of each row depends only on the
 * value at bind time.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DepartmentBean;

import java.util.List;

/**
 * 
 * @function 适用于点击科室的适配器，显示科室名称，选中的一项显示白色背景和选中标记
 */
public class DiseaseDepartmentAdapter extends BaseAdapter
{

	/**
	 * 科室列表项的ViewHolder
	 */
	class DepartmentViewHolder
	{

		private LinearLayout rootLayout = null;

		public TextView contentText = null; // 显示的文本

		private View selectedView = null; // 其实是一个View
	}

	private List<DepartmentBean> departments;

	private Context context;

	/**
	 * @return the selectedPosition
	 */
	public int getSelectedPosition()
	{
		return selectedPosition;
	}

	/**
	 * @param selectedPosition
	 *            the selectedPosition to set
	 */
	public void setSelectedPosition(int selectedPosition)
	{
		this.selectedPosition = selectedPosition;
	}

	/**
	 * Row drawn as selected. The field starts at 0, so the first row looks selected until a caller
	 * sets another value. The setter does not redraw anything; rows change on their next getView,
	 * for example after notifyDataSetChanged.
	 */
	private int selectedPosition;

	public DiseaseDepartmentAdapter(List<DepartmentBean> departments, Context context)
	{
		this.departments = departments;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		// Reads the list size on every call. The list is held by reference, so items the caller
		// adds to it show after a redraw.
		return this.departments.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the position, not the DepartmentBean.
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
		DepartmentViewHolder holder;
		if (convertView == null)
		{
			holder = new DepartmentViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_disease_department, null);

			holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.rootLayout);

			holder.contentText = (TextView) convertView.findViewById(R.id.itemContent);
			holder.selectedView = convertView.findViewById(R.id.selectedView);

			convertView.setTag(holder);
		}
		else
		{
			holder = (DepartmentViewHolder) convertView.getTag();
		}
		// The position indexes the list directly, so it must be below getCount.
		DepartmentBean department = departments.get(position);
		holder.contentText.setText(department.getDepartmentName());

		// Both branches set the background and the marker, because a recycled row may still carry
		// another row's selected look.
		if (position == selectedPosition)
		{
			// With selectedPosition 2, only the row at position 2 (the third) takes this branch;
			// rows 0, 1, 3 and on go gray.
			holder.rootLayout.setBackgroundColor(context.getResources().getColor(android.R.color.white));

			holder.selectedView.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE keeps the marker's space, so the text does not shift between selected and
			// unselected rows.
			holder.selectedView.setVisibility(View.INVISIBLE);
			holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
		}

		return convertView;
	}

}
