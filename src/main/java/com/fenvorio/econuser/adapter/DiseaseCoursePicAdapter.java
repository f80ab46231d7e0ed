/*
 * Fills a GridView with picture cells for a list of HealthFileDCPicBean, each showing a thumbnail
 * and an optional delete icon. A thumbnail comes from DrawableLoader using a fixed URL prefix plus
 * the bean's small image path, with a default drawable while none is available. Late loads come
 * back through DiseaseCoursePicCallback, which finds the cell in gridView by its URL tag. Delete
 * clicks go through DiseaseCoursePicDeleteListener to the activity's deletePic with the cell
 * position. The activity and gridView fields are package-visible because those helper classes read
 * them.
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
import com.fenvorio.econuser.activity.DiseaseCourseAddActivity;
import com.fenvorio.econuser.bean.HealthFileDCPicBean;
import com.fenvorio.econuser.util.DrawableLoader;

import java.util.List;

public class DiseaseCoursePicAdapter extends BaseAdapter {

	private List<HealthFileDCPicBean> picList;
	/**
	 * Used both as the inflation context and as the target of delete clicks.
	 */
	DiseaseCourseAddActivity activity;
	GridView gridView;
	
	public DiseaseCoursePicAdapter(List<HealthFileDCPicBean> picList, DiseaseCourseAddActivity activity,GridView gridView) {
		this.picList = picList;
		this.activity = activity;
		this.gridView = gridView;
	}
	
	@Override
	public int getCount() {
		return picList.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Returns the position rather than the bean, so callers must index picList themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		DiseaseCoursePicViewHolder holder;
		
		// A recycled cell reuses the holder stored in its tag, which saves repeated findViewById
		// calls.
		if(convertView == null) {
			holder = new DiseaseCoursePicViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.girdview_item_healthfile_dc_pic, null);
			holder.picView = (ImageView) convertView.findViewById(R.id.dcPic);
			holder.deleteView = (ImageView) convertView.findViewById(R.id.deleteImg);
			convertView.setTag(holder);
		} else {
			holder = (DiseaseCoursePicViewHolder)convertView.getTag();
		}
		
		HealthFileDCPicBean dcPic = picList.get(position);
		String smallImage = dcPic.getSmallImage();
		if(!TextUtils.isEmpty(smallImage)) {
			String piholdurl = "http://images.example";
			String url = piholdurl + smallImage;
			// The ImageView is tagged with its URL so the callback can find it later; a cell
			// recycled for another picture gets the new URL, and a late result for the old URL
			// then matches no view.
			holder.picView.setTag(url);
			Drawable drawable = DrawableLoader.getInstance().loadDrawable(url,"dc/",dcPic.getId(),new DiseaseCoursePicCallback(this));

			// A non-null result is shown at once; otherwise the default picture stays unless the
			// callback later delivers one.
			if(null != drawable) {
				holder.picView.setImageDrawable(drawable);
			} else {
				holder.picView.setImageResource(R.drawable.default_information);
			}
		} else {
			holder.picView.setImageResource(R.drawable.default_information);
		}
		
		if(dcPic.isShowDelete()) {
			holder.deleteView.setVisibility(View.VISIBLE);
			// The listener captures this cell's position, so each bind gives it a new listener
			// with the current index.
			holder.deleteView.setOnClickListener(new DiseaseCoursePicDeleteListener(this, position));
		} else {
			holder.deleteView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	class DiseaseCoursePicViewHolder {
		public ImageView picView;
		public ImageView deleteView;
	}

}
