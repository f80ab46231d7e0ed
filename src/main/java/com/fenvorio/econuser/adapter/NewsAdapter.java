/*
 * Binds each NewsBean to a row with a title, content, a relative creation date and a picture, and
 * rows cache their four child views in a ClassroomViewHolder tag. The picture path is made
 * absolute and set as the ImageView's tag. DrawableLoader then either returns a drawable at once
 * or later calls ClassroomImageCallback, which finds the view through the package-visible
 * listView. Rows without a path show the default image.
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
import com.fenvorio.econuser.bean.NewsBean;
import com.fenvorio.econuser.util.DateUtil;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

/**
 * News rows whose images load asynchronously. The ListView is kept so the image callback can find
 * a row's ImageView by its tag.
 */
public class NewsAdapter extends BaseAdapter {

	/**
	 * Held by reference, so the caller's additions show after notifyDataSetChanged.
	 */
	private List<NewsBean> newsList;
	private Context context;

	ListView listView;

	public NewsAdapter(List<NewsBean> newsList, Context context,
			ListView listView) {
		this.newsList = newsList;
		this.context = context;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		// Read on every call from the held list, which is shared with the caller.
		return newsList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the NewsBean, so callers look the bean up in their own
		// list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ClassroomViewHolder chHolder = null;
		if (convertView == null) {
			chHolder = new ClassroomViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_classroom, null);

			ImageView image = (ImageView) convertView
					.findViewById(R.id.classroomImage);
			TextView title = (TextView) convertView
					.findViewById(R.id.classroomTitle);
			TextView name = (TextView) convertView.findViewById(R.id.name);
			TextView date = (TextView) convertView.findViewById(R.id.date);

			chHolder.image = image;
			chHolder.title = title;
			chHolder.name = name;
			chHolder.date = date;

			convertView.setTag(chHolder);
		} else {
			chHolder = (ClassroomViewHolder) convertView.getTag();
		}

		NewsBean bean = newsList.get(position);
		// This is a relative path; the image host is put in front of it below.
		final String imgUrl = bean.getImgUrl(); // 图片URL
		// The news id goes to the loader together with the "classroom/" string.
		final String key = bean.getId();

		chHolder.title.setText(bean.getNewsTitle()); // 标题
		// The name view receives the news content.
		chHolder.name.setText(bean.getNewsContent());
		chHolder.date.setText(DateUtil.formatRelativeDate(bean.getCreateDate()));

		if (!TextUtils.isEmpty(imgUrl)) {
			// For an image path of /a/b.jpg, the tag and the request both use the host followed
			// directly by /a/b.jpg, with no separator added.
			String fullImgUrl = "http://img.healthapp.example" + imgUrl;
			// The ImageView is tagged with the full URL before loading starts. The callback only
			// updates a view that still carries this URL, so a row rebound to another item does
			// not get the old image.
			chHolder.image.setTag(fullImgUrl);
			// A non-null result is shown at once. On null the placeholder stays until
			// ClassroomImageCallback finds the tagged view.
			Drawable d = DrawableLoader.getInstance().loadDrawable(fullImgUrl,
					"classroom/", key, new ClassroomImageCallback(this));
			if (d != null) {
				chHolder.image.setImageDrawable(d); // 给控件设置图片
			} else {
				chHolder.image
						.setImageResource(R.drawable.default_classroom);
			}
		} else {
			chHolder.image.setImageResource(R.drawable.default_classroom);
		}

		return convertView;
	}

	class ClassroomViewHolder {
		public ImageView image;
		public TextView title;
		public TextView name;
		public TextView date;
	}

}
