/*
 * Feeds a sectioned list in which each section is one group name from groups. A section's rows are
 * the NewsTypeBean list stored under that name in childrenMap. Headers show the group name. Item
 * rows show the bean's name and a check box that mirrors its checked flag, with the holder
 * recycled through the view tag. Section order follows the order of the groups list.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.NewsTypeBean;

import java.util.HashMap;
import java.util.List;

public class ExpandableDiseaseAdapter extends SectionedBaseAdapter
{

	/**
	 * Written by countItemsInSection as a side effect; getItemView does not read it and looks the
	 * group up again instead.
	 */
	String currentGroup;

	private HashMap<String, List<NewsTypeBean>> childrenMap;

	private Context context;

	private List<String> groups;

	public ExpandableDiseaseAdapter(HashMap<String, List<NewsTypeBean>> childrenMap, Context context, List<String> groups)
	{
		this.childrenMap = childrenMap;
		this.context = context;
		this.groups = groups;
	}

	class ExpandableViewHolder
	{
		public TextView nameText; // 显示名字

		public CheckBox checkBox; // 选中
	}

	@Override
	public Object getItemForSection(int section, int position)
	{
		// Items cannot be fetched through this method, since it returns null for every section and
		// position.
		return null;
	}

	@Override
	public long getItemIdForSection(int section, int position)
	{
		return position;
	}

	@Override
	public int getSectionCount()
	{
		return groups.size(); // groups是标题集合，这个数量正好是SectionedBaseAdapter的节数
	}

	@Override
	public int countItemsInSection(int section)
	{

		currentGroup = groups.get(section);
		// Every name in groups needs an entry in childrenMap, or this call throws a
		// NullPointerException.
		return childrenMap.get(currentGroup).size(); // 该分组下的子项数
	}

	@Override
	public View getItemView(int section, int position, View convertView, ViewGroup parent)
	{
		ExpandableViewHolder holder;
		if (convertView == null)
		{
			holder = new ExpandableViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_disease, null);

			holder.nameText = (TextView) convertView.findViewById(R.id.diseaseName);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.diseaseCheck);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ExpandableViewHolder) convertView.getTag();
		}

		// Section and position resolve through the group name. For example, with groups
		// ["Heart","Lung"], section 1 and position 2 give the third bean in the "Lung" list.
		String headName = groups.get(section);
		NewsTypeBean newsTypeBean = childrenMap.get(headName).get(position);
		// 子项的名字
		holder.nameText.setText(newsTypeBean.getName());
		// Both states are set because a recycled row still shows the check state of its previous
		// bean.
		if (newsTypeBean.isChecked())
		{
			holder.checkBox.setChecked(true); // 设置选中状态
		}
		else
		{// 否则就不选中了
			holder.checkBox.setChecked(false);
		}

		return convertView;
	}

	@Override
	public View getSectionView(int section, View convertView, ViewGroup parent)
	{
		LinearLayout layout = null;
		if (convertView == null)
		{
			// The header inflater comes from the parent's context, not from the stored context.
			LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (LinearLayout) inflator.inflate(R.layout.header_item, null);

		}
		else
		{
			// Recycled headers are cast straight to LinearLayout, so the header_item layout must
			// have a LinearLayout root.
			layout = (LinearLayout) convertView;
		}

		((TextView) layout.findViewById(R.id.textItem)).setText(groups.get(section));
		return layout;

	}
}
