/*
 * Binds a list of disease beans to checkable rows, each showing the bean's name and a check box
 * that mirrors the bean's checked flag. Each row's holder is created once when the row is inflated
 * and kept in the view's tag. Recycled rows reuse it, so the view lookups run only once per row.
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

/**
 * @function 专门处理病症显示的适配器类
 */
public class DiseaseAdapter2 extends BaseAdapter
{
	/**
	 * 用内部类实现Viewholder
	 * 
	 * 
	 */
	class DiseaseViewHolder
	{
		public TextView nameText; // 显示名字

		public CheckBox checkBox; // 选中
	}

	/**
	 * Read by every getCount and getView call. setDiseases replaces it without refreshing the
	 * list.
	 */
	private List<DiseaseBean> diseases;

	private Context context;

	public DiseaseAdapter2(List<DiseaseBean> diseases, Context context)
	{
		this.diseases = diseases;
		this.context = context;
	}

	/**
	 * @param diseases
	 *            the diseases to set
	 */
	public void setDiseases(List<DiseaseBean> diseases)
	{
		this.diseases = diseases;
	}

	@Override
	public int getCount()
	{
		return diseases.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the position boxed as an Integer, not the bean, so callers that want the bean
		// must index the list themselves.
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
		DiseaseViewHolder holder;
		if (convertView == null)
		{
			holder = new DiseaseViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_disease, null);

			holder.nameText = (TextView) convertView.findViewById(R.id.diseaseName);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.diseaseCheck);

			convertView.setTag(holder);
		}
		else
		{
			// Relies on the tag set when the row was first inflated; a view without that tag would
			// give a null holder here.
			holder = (DiseaseViewHolder) convertView.getTag();
		}

		// 病症的名字
		DiseaseBean disease = diseases.get(position);
		holder.nameText.setText(disease.getDiseaseName());
		// Both states are set because a recycled row still shows the check state of the bean it
		// last held.
		if (disease.isChecked())
		{
			holder.checkBox.setChecked(true); // 设置选中状态
		}
		else
		{// 否则就不选中了
			holder.checkBox.setChecked(false);
		}

		return convertView;
	}
}
