/*
 * Binds disease beans to grid cells that show a name and an icon. The icon comes from
 * DrawableLoader. Each cell's ImageView is tagged with the full image URL, and
 * DiseaseImageCallback later looks up that tag in the held GridView to place the drawable. Only a
 * cell still showing that disease receives it. The selected position is only stored here and
 * returned to callers.
 */
package com.fenvorio.econuser.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.bean.DiseaseBean;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

/**
 * @function 专门处理病症显示的适配器类
 */
public class DiseaseGridAdapter extends BaseAdapter
{
	private List<DiseaseBean> diseases;

	private Context context;

	class GridViewHolder
	{
		public TextView nameText; // 显示名字

		public ImageView icon; // 显示图标
	}

	/**
	 * Held so that DiseaseImageCallback can search it for the ImageView tagged with a loaded URL.
	 */
	GridView gridView;

	public int getSelectedPosition()
	{
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition)
	{
		this.selectedPosition = selectedPosition;
	}

	private int selectedPosition;

	public DiseaseGridAdapter(List<DiseaseBean> diseases, Context context, GridView gridView)
	{
		this.diseases = diseases;
		this.context = context;
		this.gridView = gridView;
	}

	@Override
	public int getCount()
	{
		return this.diseases.size();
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
		GridViewHolder holder;
		if (convertView == null)
		{
			holder = new GridViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.diseaseshow, null);

			holder.nameText = (TextView) convertView.findViewById(R.id.disaseNameTextView);
			holder.icon = (ImageView) convertView.findViewById(R.id.diseaseIcon);

			convertView.setTag(holder);
		}
		else
		{
			holder = (GridViewHolder) convertView.getTag();
		}
		// 设置名字
		DiseaseBean disease = diseases.get(position);
		holder.nameText.setText(disease.getDiseaseName());
		// 设置图标
		String diseaseImageUrl = disease.getLocalUrl();

		// A null or empty local path skips loading and falls through to the default icon.
		if (!TextUtils.isEmpty(diseaseImageUrl))
		{
			// The bean's relative path is appended to the fixed image host prefix, so a path of
			// "/lung.png" becomes the prefix followed by "/lung.png".
			String imageUrl = "http://img.server.example" + diseaseImageUrl;
			// The tag is set before the load so a callback can find this view by URL. When the
			// cell is recycled for another disease the tag changes, and a late image for the old
			// URL finds no view.
			holder.icon.setTag(imageUrl);

			DrawableLoader.LoadCallback callback = new DiseaseImageCallback(DiseaseGridAdapter.this);
			// The "disease/" folder and the bean id go to the loader with the URL. A non-null
			// result is shown at once; otherwise the default icon stays until a matching callback
			// replaces it.
			Drawable drawable = DrawableLoader.getInstance().loadDrawable(imageUrl, "disease/", disease.getId(), callback);
			if (drawable != null)
			{
				holder.icon.setImageDrawable(drawable);
			}
			else
			{
				holder.icon.setImageResource(R.drawable.disease_lung); // 一个默认的
			}
		}
		else
		{
			// Clearing the tag stops a pending load for an earlier URL from landing on this
			// recycled cell.
			holder.icon.setTag(null);
			holder.icon.setImageResource(R.drawable.disease_lung); // 一个默认的
		}

		return convertView;
	}

}
