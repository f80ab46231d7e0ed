/*
 * Shows the pictures of a disease-course record in a GridView, loading each thumbnail
 * asynchronously and optionally showing a delete icon per picture. getView tags each image view
 * with its URL, and PicLoadCallback later finds that view by its tag inside gridView.
 * DeleteClickListener forwards delete taps to the activity's deletePic. The activity and gridView
 * fields are package-visible because those two helper classes read them.
 */
package com.fenvorio.econuser.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.DiseaseCourseEditActivity;
import com.fenvorio.econuser.bean.HealthFileDCPicBean;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

/**
 * 健康档案病程记录图片列表适配器
 * 
 */
public class HealthFileDcPicAdapter extends BaseAdapter {

	private List<HealthFileDCPicBean> pics;

	/**
	 * Read by DeleteClickListener to call deletePic, and also used as the context for inflating
	 * rows.
	 */
	DiseaseCourseEditActivity activity;
	/**
	 * Searched by PicLoadCallback for the image view whose tag matches a finished load.
	 */
	GridView gridView;

	public HealthFileDcPicAdapter(List<HealthFileDCPicBean> pics,
			DiseaseCourseEditActivity activity, GridView gridView) {
		this.pics = pics;
		this.activity = activity;
		this.gridView = gridView;
	}

	@Override
	public int getCount() {
		return pics.size();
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
	public View getView(final int position, View convertView,
			ViewGroup viewGroup) {
		if (convertView == null) {
			ViewHolder holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.girdview_item_healthfile_dc_pic, null);
			holder.picImage = (ImageView) convertView.findViewById(R.id.dcPic);
			holder.deleteImage = (ImageView) convertView
					.findViewById(R.id.deleteImg);

			convertView.setTag(holder);
		}
		final ViewHolder holder = (ViewHolder) convertView.getTag();
		HealthFileDCPicBean healthFileDCPicBean = pics.get(position);
		String smallImage = healthFileDCPicBean.getSmallImage();
		// A null or empty small-image path skips loading and shows the default picture straight
		// away.
		if (!TextUtils.isEmpty(smallImage)) {
			String picUrl = "http://img.healthapp.example" + smallImage;

			// The tag must be set before loadDrawable, so a load that finishes through
			// PicLoadCallback can find this view. A recycled row takes the new URL, so a late
			// result for its old URL no longer matches it.
			holder.picImage.setTag(picUrl);
			// A non-null return is shown at once. Null shows the default picture until the
			// callback delivers the image.
			Drawable drawable = DrawableLoader.getInstance().loadDrawable(
					picUrl, "dc/", healthFileDCPicBean.getId(),
					new PicLoadCallback(this));
			if (drawable != null) {
				holder.picImage.setImageDrawable(drawable);
			} else {
				holder.picImage.setImageResource(R.drawable.default_information);
			}
		} else {
			holder.picImage.setImageResource(R.drawable.default_information);
		}

		// A new listener is attached on each bind, so a recycled row deletes its current position
		// and not the one it showed before.
		if (healthFileDCPicBean.isShowDelete()) {
			holder.deleteImage.setVisibility(View.VISIBLE);
			holder.deleteImage.setOnClickListener(new DeleteClickListener(this, position));
		} else {
			holder.deleteImage.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		public ImageView picImage;
		public ImageView deleteImage;
	}
}
